/*
 * Action1 that binds a repository and a count when it is created. When called with a list, it
 * passes them to EventDataSource.saveLocalSyncStatus; each create() makes a new instance.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.repository;

import java.util.List;

import rx.functions.Action1;

final class SyncCountAction implements Action1 {
    private final EventDataSource repository;
    private final int count;

    private SyncCountAction(EventDataSource repository, int count) {
        this.repository = repository;
        this.count = count;
    }

    public static Action1 create(EventDataSource repository, int count) {
        return new SyncCountAction(repository, count);
    }

    @Override public void call(Object list) {
        EventDataSource.saveLocalSyncStatus(repository, count, (List) list);
    }
}
