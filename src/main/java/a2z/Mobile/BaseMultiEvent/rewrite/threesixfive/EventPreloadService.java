/*
 * Background service that preloads the events whose ids arrive in the "event_id_list" intent
 * extra. Each id becomes an EventApi preload observable. These are subscribed on the io scheduler
 * with at most three running at once. Results and completion are ignored, and errors are only
 * printed.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.threesixfive;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.EventApi;

import android.app.IntentService;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class EventPreloadService extends IntentService {

    public EventPreloadService() {
        super("EventPreloadService");
    }

    public EventPreloadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without the id list are ignored.
        if (intent != null && intent.hasExtra("event_id_list")) {
            ArrayList<String> preloadList = new ArrayList<>(intent.getStringArrayListExtra("event_id_list"));

            List<Observable<Boolean>> completionList = buildPreloadList(preloadList);
            // Preload at most three events at a time
            Observable.from(completionList)
                    .flatMap(SubscribeOnIoFunc.getInstance(), 3)
                    .subscribe(NoOpBooleanAction.getInstance(), PrintErrorAction.getInstance(), NoOpAction.getInstance());
        }
    }

    private List<Observable<Boolean>> buildPreloadList(ArrayList<String> preloadList) {
        List<Observable<Boolean>> completionList = new ArrayList<>();
        for (String id : preloadList) {
            // One observable per id, in list order; duplicate ids give duplicate entries.
            completionList.add(EventApi.getInstance(this).preloadEvent(id));
        }

        return completionList;
    }
}
