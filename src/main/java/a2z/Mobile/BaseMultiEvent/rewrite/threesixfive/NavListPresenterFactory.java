/*
 * Builds NavListPresenter instances for the base MVP machinery and hands each new presenter the
 * same database this factory was given.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.base.mvp.PresenterFactory;

import com.squareup.sqlbrite.BriteDatabase;

class NavListPresenterFactory implements PresenterFactory<NavListPresenter> {
    private final BriteDatabase database;

    NavListPresenterFactory(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public NavListPresenter createPresenter() {
        return new NavListPresenter(database);
    }
}
