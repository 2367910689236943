/*
 * Opens the exhibitor list for one product category of event 3319 and checks the title and the
 * rows it shows. The category arrives as a serialized ExhibitorCategory.Row extra next to the
 * event id, the same shape the category screen sends.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.Event3319.R;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorListTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Test
    public void listsTheExhibitorsOfTheCategory() {
        Application app = RuntimeEnvironment.getApplication();
        // The event is downloaded first, blocking, so the list reads stored data.
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
        Intent intent = new Intent(app, ExhibitorListActivity.class).putExtra("chirpeevent", "3319")
                .putExtra("exhibitor_category", new ExhibitorCategory.Row(2, "Footwear", "Running Shoes", 1));
        ExhibitorListActivity activity = Robolectric.buildActivity(ExhibitorListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.generic_list);
        // Running Shoes has two exhibitors in the event data, so the wait ends when both rows are
        // attached.
        TestServer.await(() -> list.getChildCount() == 2);
        // The title is the row's own category name, Running Shoes, not its parent Footwear.
        assertEquals("Running Shoes", activity.getTitle().toString());
        assertEquals("Fleet Feet Co", ((TextView) list.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        assertEquals("Trail Works", ((TextView) list.getChildAt(1).findViewById(R.id.item_text)).getText().toString());
    }
}
