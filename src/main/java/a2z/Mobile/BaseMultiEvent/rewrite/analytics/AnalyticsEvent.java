/*
 * Immutable analytics record made with a builder; formatLabel joins its three parts with "|".
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import lombok.Builder;
import lombok.Value;

/**
 * One tracked action: what happened (type), where (category) and on what (label).
 */
@Value
@Builder
public class AnalyticsEvent {
    String type;
    String category;
    String label;

    /**
     * For example "ProductCategorySearch|Keyword|shoes".
     */
    public static String formatLabel(String screen, String field, String value) {
        // A null part appears as the text "null", and no part is escaped.
        return screen + "|" + field + "|" + value;
    }
}
