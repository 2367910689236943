/*
 * Drives the product category screen on event 3319: the list and its search with analytics
 * logging, then the term and scroll kept across recreation and across a new process. It also
 * covers opening an exhibitor list, the adapter's indenting and the presenter's search. rows turns
 * the visible rows into one string, so a single wait checks both what is on screen and how many
 * rows the adapter holds.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import a2z.Mobile.BaseMultiEvent.TestServer;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list.ExhibitorListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.NavListActivity;
import a2z.Mobile.BaseMultiEvent.util.EventIntentFactory;
import a2z.Mobile.Event3319.R;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductCategoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() throws Exception {
        TestServer.start();
    }

    @Before
    public void download() {
        EventApi.getInstance(app).downloadEvent("3319", true).toBlocking().first();
    }

    static String rows(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joins the item_text of each attached child with "|" and ends with " of " and the
            // adapter count. "Footwear|Boots|Running Shoes of 5" means three rows on screen out of
            // five.
            text.append(i > 0 ? "|" : "").append(((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText());
        }
        return text.append(" of ").append(list.getAdapter().getItemCount()).toString();
    }

    // A small screen, so three rows scroll; touch mode as on a phone (in key mode a restored focus
    // scrolls its row into view).
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void listsSearchesKeepsStateAndOpensExhibitors() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The navigation activity is only created, not set up. It serves as the context
        // EventIntentFactory builds the category intent from.
        NavListActivity nav = Robolectric.buildActivity(NavListActivity.class).create().get();
        Intent intent = EventIntentFactory.create(nav, new Navigation(2, "ProductCategories", "Product Categories", null, null, null));
        ActivityController<ProductCategoryActivity> screen = Robolectric.buildActivity(ProductCategoryActivity.class, intent).setup();
        RecyclerView list = screen.get().findViewById(R.id.generic_list);
        // The 200dp-high screen fits three rows, so five categories show three.
        TestServer.await(() -> rows(list).equals("Footwear|Boots|Running Shoes of 5"));

        screen.get().findViewById(R.id.action_search).performClick();
        TextView field = screen.get().findViewById(R.id.search_src_text);
        assertEquals("Search categories", field.getHint().toString());
        // The spaces and capitals are deliberate. Matching and both analytics logs use "foot",
        // trimmed and lower-cased, while the field keeps "  FOOT " as typed.
        field.setText("  FOOT ");
        // The five categories shrink to three matches, all of which fit on screen.
        TestServer.await(() -> rows(list).equals("Footwear|Boots|Running Shoes of 3"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("ProductCategorySearch|Keyword|foot")));
        assertTrue(ShadowLog.getLogsForTag("SearchAnalytics").stream().anyMatch(l -> l.msg.contains("term=foot")));

        // Scrolls 40 pixels, so the restored list can be checked for the same offset.
        list.scrollBy(0, 40);
        // recreate saves and restores state in the same process, so the list and the field
        // afterwards are new views.
        screen.recreate();
        RecyclerView restored = screen.get().findViewById(R.id.generic_list);
        TestServer.await(() -> rows(restored).equals("Footwear|Boots|Running Shoes of 3"));
        assertEquals("  FOOT ", ((TextView) screen.get().findViewById(R.id.search_src_text)).getText().toString());
        // A top of -40 shows the first row is still scrolled by the same 40 pixels.
        assertEquals(-40, restored.getChildAt(0).getTop());

        // A new process gets the term back from the saved state alone.
        Bundle saved = new Bundle();
        // Captures the saved state in a bundle. The controller built from it shares no objects
        // with the old activity, only this bundle.
        screen.saveInstanceState(saved);
        ProductCategoryActivity fresh = Robolectric.buildActivity(ProductCategoryActivity.class, intent).setup(saved).get();
        TestServer.await(() -> fresh.findViewById(R.id.search_src_text) != null);
        assertEquals("  FOOT ", ((TextView) fresh.findViewById(R.id.search_src_text)).getText().toString());

        // The third row of the restored list is Running Shoes, so its click opens the exhibitors
        // of that category.
        restored.getChildAt(2).performClick();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ExhibitorListActivity.class.getName(), next.getComponent().getClassName());
        // Rows compare by equals, so the extra must carry the same 2, Footwear, Running Shoes and
        // 1 as the clicked row.
        assertEquals(new ExhibitorCategory.Row(2, "Footwear", "Running Shoes", 1), next.getSerializableExtra("exhibitor_category"));
        assertTrue(next.getBooleanExtra("animate_exit", false));
    }

    @Test
    public void nestedCategoriesAreIndentedByAvatarSize() {
        // A bare RecyclerView with a layout manager is enough of a parent to create view holders
        // without an activity.
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        ProductCategoryAdapter adapter = new ProductCategoryAdapter(position -> { });
        adapter.setCategories(Arrays.asList(new ExhibitorCategory.Row(4, "Outdoor", null, 0),
                new ExhibitorCategory.Row(5, "Outdoor", "Tents", 1), new ExhibitorCategory.Row(6, "Outdoor", "Poles", 2)));
        int avatar = app.getResources().getDimensionPixelSize(R.dimen.avatar_size);
        // For the last row values 0, 1 and 2 the margins are 0, avatar and avatar: one avatar
        // width for any nonzero value, not one per step.
        int[] margins = {0, avatar, avatar};
        // A row whose third value is null shows its second, Outdoor; the others show their own
        // names.
        String[] names = {"Outdoor", "Tents", "Poles"};
        for (int i = 0; i < 3; i++) {
            ProductCategoryAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(margins[i], ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).leftMargin);
            assertEquals(names[i], holder.itemText.getText().toString());
        }
    }

    @Test
    public void emptyKeywordGivesAllCategories() throws Exception {
        List<String> shown = new ArrayList<>();
        // The presenter is built straight from the event's database, without a screen, and gets a
        // view that only records each result as keyword:count.
        ProductCategoryPresenter presenter = new PresenterProvider(DatabaseProvider.getInstance(app).getDatabase("3319")).createPresenter();
        presenter.attachView(new ProductCategoryContract.View() {
            @Override public void showCategories(List<ExhibitorCategory> categories, String keyword) {
                shown.add(keyword + ":" + categories.size());
            }

            @Override public void setLoading(boolean loading) {
            }

            @Override public void showError() {
            }
        }, null);
        // "tent" matches only Tents, which records "tent:1".
        presenter.search("tent");
        TestServer.await(() -> shown.contains("tent:1"));
        presenter.search("");
        // An empty keyword gives all five categories back, recorded as ":5".
        TestServer.await(() -> shown.contains(":5"));
        presenter.destroy();
    }
}
