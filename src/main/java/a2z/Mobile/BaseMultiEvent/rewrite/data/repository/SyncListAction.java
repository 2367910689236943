/*
 * Action1 that binds a repository and a database when it is created. When called with a list, it
 * passes all three to EventDataSource.saveAppointmentList; each create() call returns a new
 * instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.functions.Action1;

final class SyncListAction implements Action1 {
    private final EventDataSource repository;
    private final BriteDatabase db;

    private SyncListAction(EventDataSource repository, BriteDatabase db) {
        this.repository = repository;
        this.db = db;
    }

    public static Action1 create(EventDataSource repository, BriteDatabase db) {
        return new SyncListAction(repository, db);
    }

    @Override public void call(Object list) {
        EventDataSource.saveAppointmentList(repository, db, (List) list);
    }
}
