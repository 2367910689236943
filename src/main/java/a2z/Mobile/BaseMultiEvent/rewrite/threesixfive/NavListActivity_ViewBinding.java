/*
 * ButterKnife view binding for NavListActivity. The constructor looks up each required view by id
 * and stores it, cast, in the activity's fields. It wires the search card's click to onViewClicked
 * and reads the two bound dimensions from the context's resources. unbind nulls those fields and
 * removes the click listener, and it may run only once for each binding.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.Event3319.R;

import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NavListActivity_ViewBinding implements Unbinder {
    private NavListActivity target;

    private View cardSearchView;

    public NavListActivity_ViewBinding(final NavListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.tbBanner = Utils.findRequiredViewAsType(source, R.id.tb_banner, "field 'tbBanner'", ImageView.class);
        target.list365 = Utils.findRequiredViewAsType(source, R.id.list_365, "field 'list365'", RecyclerView.class);
        target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
        target.nestScroll365 = Utils.findRequiredViewAsType(source, R.id.nest_scroll_365, "field 'nestScroll365'", NestedScrollView.class);
        target.coordinator365 = Utils.findRequiredViewAsType(source, R.id.coordinator_365, "field 'coordinator365'", CoordinatorLayout.class);
        target.navSearch = Utils.findRequiredViewAsType(source, R.id.nav_search, "field 'navSearch'", SearchView.class);
        // The card is looked up once and used both for the field cast and for the click listener.
        // It is kept in cardSearchView so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.card_search, "field 'cardSearch' and method 'onViewClicked'");
        target.cardSearch = Utils.castView(view, R.id.card_search, "field 'cardSearch'", CardView.class);
        cardSearchView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });

        Resources res = source.getContext().getResources();
        // toolbarHeight is rounded to whole pixels, while translationPadding keeps its fractional
        // float value.
        target.toolbarHeight = res.getDimensionPixelSize(R.dimen.banner_image_height);
        target.translationPadding = res.getDimension(R.dimen.keyline_1_by_4);
    }

    @Override
    public void unbind() {
        NavListActivity target = this.target;
        // A second unbind throws, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.tbBanner = null;
        target.list365 = null;
        target.tbToolbar = null;
        target.nestScroll365 = null;
        target.coordinator365 = null;
        target.navSearch = null;
        target.cardSearch = null;

        // Removing the listener drops its reference to the activity.
        cardSearchView.setOnClickListener(null);
        cardSearchView = null;
    }
}
