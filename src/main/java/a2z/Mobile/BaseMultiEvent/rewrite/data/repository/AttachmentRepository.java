/*
 * Reads the event's attachment addresses from a given SQLBrite database, through one shared
 * instance that holds no state.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentRepository {
    private static final AttachmentRepository INSTANCE = new AttachmentRepository();

    private AttachmentRepository() {
    }

    public static AttachmentRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Every attachment address of the event, in table order.
     */
    public List<String> getAttachmentUrls(BriteDatabase db) {
        // An empty table gives an empty list, never null; the try-with-resources closes the cursor
        // even if reading a row throws.
        List<String> urls = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT Url FROM Attachment ORDER BY _id")) {
            while (cursor.moveToNext()) {
                urls.add(cursor.getString(0));
            }
        }
        return urls;
    }
}
