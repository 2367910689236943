/*
 * Lists the exhibitor names of one category, read once in onCreate straight from the event's
 * database on the main thread, and shows them through a TextListAdapter. showIn runs first so the
 * list view exists before items are set.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ExhibitorCategory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.ui.adapter.TextListAdapter;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The exhibitors of the category in the "exhibitor_category" extra, by name, from the database of
 * the event in "chirpeevent".
 */
public class ExhibitorListActivity extends AppCompatActivity {

    final TextListAdapter adapter = new TextListAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.showIn(this);

        // The category extra is required; without it, category is null and the next line throws.
        ExhibitorCategory category = (ExhibitorCategory) getIntent().getSerializableExtra("exhibitor_category");
        // Top-level categories (level 0) are titled by their category name, deeper ones by their
        // subcategory name.
        setTitle(category.level() == 0 ? category.categoryName() : category.subCategoryName());
        List<String> names = new ArrayList<>();
        try (Cursor cursor = DatabaseProvider.getInstance(this).getDatabase(getIntent().getStringExtra("chirpeevent"))
                .query("SELECT Name FROM Exhibitor WHERE CategoryId = ? ORDER BY Name", Long.toString(category.id()))) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } catch (IOException e) {
            // A missing event id ends here after printing the stack trace, and the screen shows an
            // empty list.
            e.printStackTrace();
        }
        adapter.setItems(names);
    }
}
