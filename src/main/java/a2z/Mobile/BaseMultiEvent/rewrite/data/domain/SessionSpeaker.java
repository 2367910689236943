/*
 * Session speaker row with fluent getters, a cursor MAPPER and one query that lists all speakers
 * by last name, then first name. MAPPER's column order must match that query: _id, FirstName,
 * LastName, Company, Title.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

import lombok.Value;
import lombok.experimental.Accessors;
import rx.functions.Func1;

@Value
@Accessors(fluent = true)
public class SessionSpeaker {
    public static final Factory FACTORY = new Factory();

    public static final Func1<Cursor, SessionSpeaker> MAPPER = new Func1<Cursor, SessionSpeaker>() {
        @Override
        public SessionSpeaker call(Cursor c) {
            return new SessionSpeaker(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4));
        }
    };

    long id;
    String firstName;
    String lastName;
    String company;
    String title;

    public static final class Factory {
        public SqlDelightStatement selectAll() {
            // Speakers who share a last name are ordered by first name; the "SessionSpeaker" set
            // lets watching queries run again when that table changes.
            return new SqlDelightStatement("SELECT _id, FirstName, LastName, Company, Title FROM SessionSpeaker ORDER BY LastName, FirstName",
                    new String[0], Collections.singleton("SessionSpeaker"));
        }
    }
}
