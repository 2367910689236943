/*
 * Base screen that inflates the shared drawer layout and binds its toolbar, drawer toggle and
 * floating button. It then asks the subclass to record its screen view. Subclasses put their
 * content into parentCoordinatorLayout, wire the button with initFab and override onFabClicked.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.base.activity;

import a2z.Mobile.BaseMultiEvent.rewrite.data.store.LocalizedStrings;
import a2z.Mobile.Event3319.R;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * A screen with a drawer, a toolbar as its action bar, a coordinator for its content
 * (parent_coordinator) and a compose button, hidden until a subclass shows it.
 */
public abstract class AbsDrawerActivity extends AppCompatActivity {
    protected CoordinatorLayout parentCoordinatorLayout;
    protected Toolbar parentToolbar;
    private FloatingActionButton fab;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Views can be looked up only after setContentView, and trackScreenView runs after them so
        // that a subclass may read bound views while tracking.
        initViews();
        trackScreenView();
    }

    protected void initViews() {
        parentCoordinatorLayout = findViewById(R.id.parent_coordinator);
        parentToolbar = findViewById(R.id.parent_toolbar);
        // Must come before the toggle and setToolbarTitle, which both rely on the support action
        // bar.
        setSupportActionBar(parentToolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, parentToolbar, R.string.drawer_open, R.string.drawer_close);
        // The toggle follows the drawer's opening and closing only because it is registered as a
        // listener here.
        drawerLayout.addDrawerListener(drawerToggle);
        fab = findViewById(R.id.parent_fab);
    }

    protected abstract void trackScreenView();

    public FloatingActionButton getFab() {
        return fab;
    }

    /**
     * Until a subclass calls this, clicks on the button do nothing; afterwards they reach
     * onFabClicked, which is empty by default.
     */
    protected void initFab() {
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFabClicked();
            }
        });
    }

    public void onFabClicked() {
    }

    public String getEventKey() {
        // Null when the intent carries no "chirpeevent" extra.
        return getIntent().getStringExtra("chirpeevent");
    }

    public FragmentManager getFragmentManagerCompat() {
        return getSupportFragmentManager();
    }

    public String getLocalizedString(int id) {
        return LocalizedStrings.getInstance(this).getString(id);
    }

    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Brings the drawer indicator in line with the drawer's state.
     */
    public void refreshDrawer() {
        // Throws NullPointerException if called before onCreate has run initViews.
        drawerToggle.syncState();
    }
}
