/*
 * Application entry point. On process start it publishes itself as the static instance and
 * installs leak watching. It then marks the built-in event as current in EventDataStore, hands the
 * shared API client to AppointmentRepository and starts EventPreloadService for that event. Other
 * classes reach the API through getInstance().getApiService(), so instance must be set before any
 * of them runs.
 */
package a2z.Mobile.BaseMultiEvent;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.A2ZExpoService;
import a2z.Mobile.BaseMultiEvent.rewrite.data.repository.AppointmentRepository;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.ConfigStore;
import a2z.Mobile.BaseMultiEvent.rewrite.data.store.EventDataStore;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.EventPreloadService;
import a2z.Mobile.Event3319.R;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's own event is current from the start; its data is preloaded from the server, whose
 * address is the string api_base_url unless the system property a2z.api.url gives another.
 */
public class A2zApplication extends Application {
    /**
     * Set in onCreate and null until then, so a static caller that runs earlier gets null.
     */
    private static A2zApplication instance;

    private RefWatcher refWatcher;
    private A2ZExpoService apiService;

    public static A2zApplication getInstance() {
        return instance;
    }

    /**
     * The context's application must be this class, or the cast throws ClassCastException.
     */
    public static RefWatcher from(Context context) {
        return ((A2zApplication) context.getApplicationContext()).refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the calls below, and EventApi, read the API client through
        // getInstance().
        instance = this;
        refWatcher = LeakCanary.install(this);
        EventDataStore.getInstance().setCurrentEvent(getCurrentEvent());
        AppointmentRepository.init(getApiService(), ConfigStore.getInstance());

        ArrayList<String> preload = new ArrayList<>();
        preload.add(getCurrentEvent());
        // The service gets a one-element list under "event_id_list" that holds only the current
        // event.
        startService(new Intent(this, EventPreloadService.class).putStringArrayListExtra("event_id_list", preload));
    }

    public String getCurrentEvent() {
        return getString(R.string.event_id);
    }

    public String getApiUrl() {
        // A system property, when set, wins over the resource. Retrofit requires the base URL to
        // end with "/", and relative paths such as "events/{eventId}.json" resolve against it.
        return System.getProperty("a2z.api.url", getString(R.string.api_base_url));
    }

    /**
     * synchronized so that concurrent first calls build only one client; once it is built, later
     * changes to the URL property have no effect.
     */
    public synchronized A2ZExpoService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(getApiUrl())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(A2ZExpoService.class);
        }
        return apiService;
    }
}
