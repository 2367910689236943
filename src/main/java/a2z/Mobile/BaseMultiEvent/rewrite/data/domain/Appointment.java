/*
 * Appointment row model with its SQL statements and a ContentValues builder. MAPPER turns a cursor
 * row into an Appointment, Factory gives the watched queries and the marshal for writes, and
 * Marshal collects the columns. Getters are fluent, as in id() and localId(), and the constructor
 * takes localId, id, tableType and actionType in that order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Collections;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.experimental.Accessors;
import rx.functions.Func1;

/**
 * An attendee's appointment. localId is the row's _ID, id the server's ID; Dirty and Deleted are
 * local flags: a dirty row that is not deleted waits to be sent.
 */
@Getter
@Accessors(fluent = true)
@AllArgsConstructor
public class Appointment {
    public static final Factory FACTORY = new Factory();

    public static final Func1<Cursor, Appointment> MAPPER = new Func1<Cursor, Appointment>() {
        @Override
        public Appointment call(Cursor c) {
            // The column order must match Factory's SELECT (_id, ID, TableType, ActionType); a SQL
            // NULL in ID or ActionType becomes null, not 0.
            return new Appointment(c.getLong(0), c.isNull(1) ? null : c.getInt(1), c.getString(2), c.isNull(3) ? null : c.getInt(3));
        }
    };

    /** Local only, so the server neither gets nor gives it. */
    private transient long localId;
    private Integer id;
    private String tableType;
    private Integer actionType;

    /**
     * The row as the server takes it; its local id is transient and so left out.
     */
    public Appointment toApiModel() {
        return this;
    }

    public static final class Factory {
        private static final String SELECT = "SELECT _id, ID, TableType, ActionType FROM Appointment";

        public SqlDelightStatement selectToSync() {
            // Picks the rows waiting to be sent; the "Appointment" table set lets a watching query
            // run again when that table changes.
            return new SqlDelightStatement(SELECT + " WHERE Dirty = 1 AND Deleted = 0", new String[0], Collections.singleton("Appointment"));
        }

        public SqlDelightStatement selectCount() {
            return new SqlDelightStatement("SELECT COUNT(*) FROM Appointment", new String[0], Collections.singleton("Appointment"));
        }

        /**
         * The appointment's columns; _ID only when it has one.
         */
        public Marshal marshal(Appointment appointment) {
            // ID is written even when null, which stores NULL in the column.
            Marshal marshal = new Marshal().id(appointment.id());
            marshal.values.put("TableType", appointment.tableType());
            marshal.values.put("ActionType", appointment.actionType());
            // A local id of 0 means there is no row yet, so _ID is left for the database to assign
            // on insert; a localId of 7 writes _ID 7.
            if (appointment.localId() > 0) {
                marshal.values.put(BaseColumns._ID, appointment.localId());
            }
            return marshal;
        }

        public Marshal newMarshal() {
            return new Marshal();
        }
    }

    public static final class Marshal {
        final ContentValues values = new ContentValues();

        public Marshal id(Integer id) {
            values.put("ID", id);
            return this;
        }

        public Marshal dirty(boolean dirty) {
            // Booleans are stored as 1 and 0, which is what selectToSync's Dirty = 1 AND Deleted =
            // 0 compares against.
            values.put("Dirty", dirty);
            return this;
        }

        public Marshal deleted(boolean deleted) {
            values.put("Deleted", deleted);
            return this;
        }

        /**
         * Returns the live map, not a copy, so later calls on this Marshal change it.
         */
        public ContentValues asContentValues() {
            return values;
        }
    }
}
