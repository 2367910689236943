/*
 * Navigation list model joined with the Event table. LIST_ITEM_MAPPER turns each joined cursor row
 * into an Entry, Factory gives the full list and a search across several columns, and Event
 * formats the linked event's dates for display. Both statements watch the Navigation and Event
 * tables, so watching queries refresh when either table changes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.squareup.sqldelight.SqlDelightStatement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import lombok.Value;
import rx.functions.Func1;

/**
 * A row of an event's navigation list. A row of type "Event" links another event, whose place and
 * dates come from the Event table.
 */
@Value
public class Navigation {
    public static final Factory FACTORY = new Factory();

    public static final Func1<Cursor, Entry> LIST_ITEM_MAPPER = new Func1<Cursor, Entry>() {
        @Override
        public Entry call(Cursor c) {
            // Columns 0 to 5 come from Navigation and 6 to 9 from Event, in the order of Factory's
            // SELECT.
            return new Entry(
                    new Navigation(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)),
                    new Event(c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
        }
    };

    long id;
    String type;
    String title;
    String iconName;
    String imageName;
    String linkedEventId;

    /**
     * A navigation row with its linked event; the event's fields are null for other rows.
     */
    @Value
    public static class Entry {
        Navigation navigation;
        Event event;
    }

    @Value
    public static class Event {
        String eventId;
        String location;
        String startDate;
        String endDate;

        /**
         * The dates, given as yyyy-MM-dd, in the device's medium format: "Mar 2, 2027 - Mar 4, 2027".
         */
        public String getDateText(Context context) {
            // The output follows the device's locale and date settings, while input is always
            // parsed as yyyy-MM-dd.
            java.text.DateFormat format = DateFormat.getMediumDateFormat(context);
            SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            StringBuilder text = new StringBuilder();
            for (String date : new String[]{startDate, endDate}) {
                // Null or empty dates are skipped, so when only endDate is set the text is that
                // date alone, with no separator.
                if (!TextUtils.isEmpty(date)) {
                    try {
                        text.append(text.length() > 0 ? " - " : "").append(format.format(stored.parse(date)));
                    } catch (ParseException e) {
                        // A date that fails to parse is shown as stored, e.g. "TBD", and is still
                        // joined with " - ".
                        text.append(text.length() > 0 ? " - " : "").append(date);
                    }
                }
            }
            return text.toString();
        }
    }

    public static final class Factory {
        /**
         * The LEFT JOIN keeps navigation rows that have no matching event; their Event fields read
         * as null.
         */
        private static final String SELECT = "SELECT n._id, n.Type, n.Title, n.IconName, n.ImageName, n.LinkedEventId,"
                + " e.EventId, e.Location, e.StartDate, e.EndDate FROM Navigation n LEFT JOIN Event e ON e.EventId = n.LinkedEventId";
        private static final HashSet<String> TABLES = new HashSet<>(Arrays.asList("Navigation", "Event"));

        public SqlDelightStatement selectAll() {
            return new SqlDelightStatement(SELECT + " ORDER BY n._id", new String[0], TABLES);
        }

        /**
         * Rows with the term in any of these columns, ignoring case.
         */
        public SqlDelightStatement search(String title, String type, String iconName, String imageName,
                                          String linkedEventId, String location, String startDate, String endDate) {
            // Each of ?1 to ?8 binds its own argument, so callers may pass the same term eight
            // times or different ones; a null argument switches off its column's match, because
            // concatenating NULL yields NULL.
            return new SqlDelightStatement(SELECT + " WHERE n.Title LIKE '%' || ?1 || '%' OR n.Type LIKE '%' || ?2 || '%'"
                    + " OR n.IconName LIKE '%' || ?3 || '%' OR n.ImageName LIKE '%' || ?4 || '%'"
                    + " OR n.LinkedEventId LIKE '%' || ?5 || '%' OR e.Location LIKE '%' || ?6 || '%'"
                    + " OR e.StartDate LIKE '%' || ?7 || '%' OR e.EndDate LIKE '%' || ?8 || '%' ORDER BY n._id",
                    new String[]{title, type, iconName, imageName, linkedEventId, location, startDate, endDate}, TABLES);
        }
    }
}
