/*
 * Null-tolerant helpers for RxJava subscriptions.
 */
package a2z.Mobile.BaseMultiEvent.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class RxSubscriptions {
    private RxSubscriptions() {
    }

    /**
     * A composite that can take subscriptions: the given one while it is live, else a new one.
     */
    public static CompositeSubscription renewIfUnsubscribed(CompositeSubscription subscriptions) {
        // An unsubscribed composite would unsubscribe anything added to it at once, so a fresh one
        // is returned here; callers must store the result.
        return subscriptions == null || subscriptions.isUnsubscribed() ? new CompositeSubscription() : subscriptions;
    }

    public static void unsubscribe(Subscription subscription) {
        // Null means nothing was ever subscribed, so there is nothing to do.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
