/*
 * Activity that shows a navigation list under a themed banner with a search card. onCreate binds
 * views, sizes the toolbar and banner from the screen width, sets up the RecyclerView and forwards
 * search text to the presenter built from the event's database. A tapped entry either shows an
 * error snackbar, downloads a linked event and then opens it, or starts the entry's intent
 * directly. The static helpers act on an activity and entry passed in as arguments rather than on
 * this.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.A2zApplication;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.base.presenter.PresenterFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ConfigStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.DatabaseProvider;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.EventDataStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ImageStore;
import a2z.Mobile.BaseMultiEvent.util.EventIntentFactory;
import a2z.Mobile.Event3319.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.List;

import rx.schedulers.Schedulers;

public class NavListActivity extends PresenterActivity<NavListPresenter, NavListContract.View> implements NavListAdapter.ItemClickListener, NavListContract.View {

    /**
     * Set through setPresenter; the search listener calls it on every text change.
     */
    private NavListPresenter presenter;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tb_banner)
    ImageView tbBanner;
    @BindView(R.id.list_365)
    RecyclerView list365;
    @BindView(R.id.tb_toolbar)
    Toolbar tbToolbar;
    @BindView(R.id.nest_scroll_365)
    NestedScrollView nestScroll365;
    @BindView(R.id.coordinator_365)
    CoordinatorLayout coordinator365;
    @BindView(R.id.nav_search)
    SearchView navSearch;
    @BindView(R.id.card_search)
    CardView cardSearch;
    /**
     * Height in whole pixels; setupToolbar compares it with the screen-derived banner height to
     * shrink the app bar.
     */
    @BindDimen(R.dimen.banner_image_height)
    int toolbarHeight;
    @BindDimen(R.dimen.keyline_1_by_4)
    float translationPadding;

    NavListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_list);
        ButterKnife.bind(this);

        // These run after ButterKnife.bind because they use the bound views and dimensions.
        // setupList creates the adapter that showItems and hasNextItem read.
        setupToolbar();
        setupExtras();
        setupList();
        setupSearch();
    }

    private void setupSearch() {
        navSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change, including clearing the field to an empty string, goes to the
                // presenter.
                presenter.searchItems(newText);
                return true;
            }
        });
    }

    @Override
    protected PresenterFactory<NavListPresenter> createPresenter() {
        NavListPresenterFactory factory;
        // An IOException while opening the event database is printed, and null is returned as the
        // factory.
        try {
            factory = new NavListPresenterFactory(DatabaseProvider.getInstance(this).getDatabase(getEventId()));
        } catch (IOException e) {
            e.printStackTrace();
            factory = null;
        }
        return factory;
    }

    @Override
    protected void setPresenter(NavListPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupList() {
        adapter = new NavListAdapter(getEventId(), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list365.setLayoutManager(layoutManager);

        // The predicate decides for each position whether the decoration draws a divider.
        io.a.a.a.DividerPredicate predicate = NavItemPredicate.create(this);

        list365.addItemDecoration(new io.a.a.a.PredicateDividerDecoration(this, true, predicate, getResources().getDimension(R.dimen.keyline_2)));

        list365.setAdapter(adapter);

        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        list365.setNestedScrollingEnabled(false);
    }

    // Used by the list decoration: whether another item follows the given position
    static boolean hasNextItem(NavListActivity activity, int position) {
        // True unless position is the last index. For example, with 5 items, position 3 gives true
        // and position 4 gives false.
        return position + 1 < activity.adapter.getItemCount();
    }

    private void setupToolbar() {
        int bannerHeight = computeBannerHeight();
        // The status bar gets a darkened theme color, while the app bar below uses the plain one.
        setStatusBarColor(darkenColor(ConfigStore.getInstance().getColor("ThemeColor")));
        tbToolbar.getLayoutParams().height = bannerHeight;

        RequestCreator banner = null;

        String bannerFileName = ImageStore.getInstance().getImageName("Banner");

        // A bundled drawable takes precedence over the remote banner
        if (!TextUtils.isEmpty(bannerFileName)) {
            // getIdentifier returns 0 when no drawable has that name, and banner then stays null.
            int resId = getResources().getIdentifier(bannerFileName, "drawable", getPackageName());
            if (resId != 0)
                banner = Picasso.with(this).load(resId);
        }

        if (banner == null) {
            // Chooses the landscape or portrait variant of the remote banner to match the current
            // orientation.
            String orientation = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                    "-landscape" : "-portrait";

            String bannerName = ImageStore.getInstance().getImageUrl(getEventId(), "Banner", orientation, "~iphone5");

            banner = Picasso.with(this).load(bannerName);
        }

        // fit() scales the image to the ImageView's laid-out size, and centerCrop fills it without
        // distortion.
        banner.fit().centerCrop().into(tbBanner);

        // Only a shorter banner changes the app bar, which shrinks by the difference. For example,
        // toolbarHeight 600 and bannerHeight 450 lower its height by 150.
        if (bannerHeight < toolbarHeight)
            appBarLayout.getLayoutParams().height -= toolbarHeight - bannerHeight;

        // Places the search card just below the banner, offset by translationPadding.
        cardSearch.setTranslationY(bannerHeight + translationPadding);

        appBarLayout.setBackgroundColor(ConfigStore.getInstance().getColor("ThemeColor"));

    }

    private void setupExtras() {

    }

    private int computeBannerHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Scales the screen width by the banner_height/banner_width resource ratio, multiplying
        // first so integer division loses less. For example, width 1080 with 9 and 16 gives
        // 9720/16 = 607.
        return (dm.widthPixels * getResources().getInteger(R.integer.banner_height) / getResources().getInteger(R.integer.banner_width));
    }

    @Override
    public Bundle createState() {
        // Returns an empty Bundle; this view saves no state of its own.
        return new Bundle();
    }

    @Override
    public void showItems(List<Navigation.Entry> items) {
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(int position) {
        Navigation.Entry item = adapter.getItem(position);

        // An intent carrying an "error" extra cannot be opened, so only the 6058 label is shown.
        Intent intent = EventIntentFactory.create(this, item.getNavigation());

        if (intent.hasExtra("error")) {
            Snackbar.make(coordinator365, getLabel(6058), Snackbar.LENGTH_SHORT).show();
        } else if (item.getNavigation().getType().equals("Event")) {
            // Events are downloaded first and opened once the download is done
            Snackbar indefinite = Snackbar.make(coordinator365, getLabel(6338),
                    Snackbar.LENGTH_INDEFINITE);
            // The indefinite snackbar stays until openEvent dismisses it, and the list is disabled
            // while the download runs.
            indefinite.show();
            list365.setEnabled(false);

            // Posting through a main-looper handler runs the open step after the current
            // subscriber callback has returned.
            Handler handler = new Handler(getMainLooper());
            Runnable openEvent = OpenEventRunnable.create(this, item, indefinite);

            // The download runs on io and its results arrive on the main thread. Each emitted
            // string first runs EventDownloadedAction and then posts openEvent. The subscription
            // goes into the inherited subscriptions container.
            subscriptions.add(EventApi.getInstance(this).downloadEvent(item.getNavigation().getLinkedEventId(), true)
                    .doOnNext(EventDownloadedAction.getInstance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(HandlerStringAction.create(handler, openEvent), ErrorAction.create(this, item))
            );
        } else {
            // Entries that are not events open at once with the open enter/exit transition.
            intent.putExtra("animate_exit", true);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
    }

    // Opens the downloaded event and closes this list
    static void openEvent(NavListActivity activity, Navigation.Entry item, Snackbar snackbar) {
        Intent intent = EventIntentFactory.create(activity, item.getNavigation());
        // The snackbar is dismissed before switching. finish takes this list off the back stack,
        // and the fade transition applies to both the start and the finish.
        snackbar.dismiss();
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    static void onEventDownloaded(String result) {
        // The download result is ignored; the application's current event is copied into
        // EventDataStore.
        EventDataStore.getInstance().setCurrentEvent(A2zApplication.getInstance().getCurrentEvent());
    }

    static void postToHandler(Handler handler, Runnable runnable, String result) {
        // The emitted string is ignored; each emission posts the runnable once.
        handler.post(runnable);
    }

    static void onDownloadError(NavListActivity activity, Navigation.Entry item, Throwable error) {
        // Logs the navigation entry and the exception to Crashlytics, then shows labels 6058 and
        // 6055 joined as "first. second".
        Crashlytics.log(item.getNavigation().toString());
        Crashlytics.logException(error);
        Snackbar.make(activity.coordinator365, String.format("%s. %s", activity.getLabel(6058), activity.getLabel(6055)),
                Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.card_search)
    public void onViewClicked() {
        // Each tap on the card toggles the search field between iconified and expanded.
        navSearch.setIconified(!navSearch.isIconified());
    }
}
