/*
 * Gson model holding the post's id and its display text.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * A post of an event's buzz feed.
 */
public class Buzz {
    public long id;
    public String text;
}
