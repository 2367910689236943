/*
 * Immutable value with fluent getters id() and updatedAt(), compared by both fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import lombok.Value;
import lombok.experimental.Accessors;

/**
 * A booth row and the time it was last synced.
 */
@Value
@Accessors(fluent = true)
public class Booth {
    long id;
    String updatedAt;
}
