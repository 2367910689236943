/*
 * Action1 that binds a repository, database and booth when it is created. When called with a
 * String, it passes all four to EventDataSource.syncTimestamp. Each create() call makes a new
 * instance, unlike the singleton functions beside it.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Booth;

import com.squareup.sqlbrite.BriteDatabase;

import rx.functions.Action1;

final class BoothSyncAction implements Action1 {
    private final EventDataSource repository;
    private final BriteDatabase db;
    private final Booth booth;
    private BoothSyncAction(EventDataSource repository, BriteDatabase db, Booth booth) {
        this.repository = repository;
        this.db = db;
        this.booth = booth;
    }

    public static Action1 create(EventDataSource repository, BriteDatabase db, Booth booth) {
        return new BoothSyncAction(repository, db, booth);
    }

    @Override public void call(Object s) {
        EventDataSource.syncTimestamp(repository, db, booth, (String) s);
    }
}
