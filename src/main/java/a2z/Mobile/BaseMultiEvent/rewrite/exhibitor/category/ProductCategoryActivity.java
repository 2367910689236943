/*
 * Shows the product category screen for one event by placing ProductCategoryFragment as the
 * activity's whole content.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Holds ProductCategoryFragment for the event in the "chirpeevent" extra. A recreated activity
 * gets its retained fragment back from the fragment manager.
 */
public class ProductCategoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding the fragment on recreation as well would put a second one over the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ProductCategoryFragment.newInstance(getIntent().getStringExtra("chirpeevent")), "product_categories")
                    .commit();
        }
    }
}
