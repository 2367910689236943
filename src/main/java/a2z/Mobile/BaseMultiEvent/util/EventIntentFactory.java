/*
 * Builds the intent for a navigation entry's type, choosing the target screen and the event id it
 * carries in the "chirpeevent" extra. The calling context must be a PresenterActivity, since the
 * current event id is read from it.
 */
package a2z.Mobile.BaseMultiEvent.util;

import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.PresenterActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.buzz.list.BuzzListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.category.ProductCategoryActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.speaker.list.SpeakerListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.threesixfive.NavListActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.twitter.TimelineActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.twitter.TwitterFeedActivity;

import android.content.Context;
import android.content.Intent;

/**
 * Maps a navigation entry to the screen it opens. An "Event" entry opens the navigation list of its
 * linked event; the other screens open on the event of the calling list. A type without a
 * screen gives an intent that only carries the extra "error".
 */
public final class EventIntentFactory {
    private EventIntentFactory() {
    }

    public static Intent create(Context context, Navigation navigation) {
        // The cast comes before the type is checked, so a context that is not a PresenterActivity
        // throws ClassCastException for every type, even an unknown one.
        String eventId = ((PresenterActivity<?, ?>) context).getEventId();
        Class<?> screen;
        // Matching is exact and case-sensitive; a null type throws NullPointerException in a
        // switch on String.
        switch (navigation.getType()) {
            case "Event":
                screen = NavListActivity.class;
                // This replaces the caller's event id: an "Event" entry linked to event "A" opens
                // with "chirpeevent" set to "A".
                eventId = navigation.getLinkedEventId();
                break;
            case "ProductCategories":
                screen = ProductCategoryActivity.class;
                break;
            case "Speakers":
                screen = SpeakerListActivity.class;
                break;
            case "Buzz":
                screen = BuzzListActivity.class;
                break;
            case "TwitterFeed":
                screen = TwitterFeedActivity.class;
                break;
            case "TwitterTimeline":
                screen = TimelineActivity.class;
                break;
            default:
                // No component is set, so callers must check for the "error" extra before starting
                // this intent.
                return new Intent().putExtra("error", navigation.getType());
        }
        return new Intent(context, screen).putExtra("chirpeevent", eventId);
    }
}
