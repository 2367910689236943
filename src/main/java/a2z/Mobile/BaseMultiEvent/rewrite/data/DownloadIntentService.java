/*
 * Downloads an event's attachment files into a private app directory named after the event id, on
 * the IntentService worker thread. onHandleIntent acts only when the intent carries the
 * "chirpeevent" extra. It opens that event's database, gets the attachment URLs from
 * AttachmentRepository and stores each file under the last path segment of its URL. A file already
 * present is not fetched again, so repeated intents only fill in the missing files.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.rewrite.data.repository.AttachmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.FileDownloader;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.util.List;

public class DownloadIntentService extends IntentService {
    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    public DownloadIntentService(String name) {
        super(name);
    }

    @Override protected void onHandleIntent(Intent intent) {
        // An intent without the extra is ignored.
        if (intent.hasExtra("chirpeevent")) {
            try {
                String eventId = intent.getStringExtra("chirpeevent");
                BriteDatabase db = DatabaseProvider.getInstance(this).getDatabase(eventId);

                List<String> attachments = AttachmentRepository.getInstance().getAttachmentUrls(db);
                // Context.getDir creates the directory if it does not exist yet.
                File directory = getDir(eventId, MODE_PRIVATE);
                for (int a = 0; a < attachments.size(); a++) {
                    // A failed attachment, or one whose URL has no path segment, is skipped and
                    // the loop goes on with the rest.
                    try {
                        // A URL ending in "/files/map.pdf" is saved as "map.pdf", so two URLs with
                        // the same last segment map to the same file.
                        File localFile = new File(directory, Uri.parse(attachments.get(a)).getLastPathSegment());
                        if (!localFile.exists()) {
                            FileDownloader.getInstance(this).download(attachments.get(a), localFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
