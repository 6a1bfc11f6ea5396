/*
 * Handles the calendar-events entry and the rating prompt for Main2Activity. onAction loads
 * calendar events at most once per activity through the shared calendarPermissionHandled flag,
 * then opens CalendarEventsActivity. The rating methods log each choice under the "Rating"
 * category, with the variant choosing the wording. A submitted rating opens the Play Store, while
 * a feedback request opens a dialog that reports to the activity's feedbackListener.
 */
package app.calendar.core;

import android.content.Intent;

import app.calendar.analytics.AnalyticsLogger;
import app.calendar.dialog.RatingDialogs;
import app.calendar.permission.ActivityCallbacks;
import app.calendar.util.PlayStore;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDialogListener implements ActivityCallbacks {
    /**
     * Picks the log wording and, in the rating methods, whether the activity itself or
     * activity.getActivity() is passed on. onAction and onPermissionDenied ignore it.
     */
    public final int variant;
    public final Main2Activity activity;

    @Override
    public final void onPermissionDenied() {
        fj.a_2.b("Access Calendar Permission: onPermissionDenied()");
    }

    public RatingDialogListener(Main2Activity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // The flag is set before loading, so a second call from here or from MainActivityActions
        // variant 2 doesn't load again. The events screen still opens on every call.
        if (!activity.calendarPermissionHandled) {
            activity.calendarPermissionHandled = true;
            activity.getViewModel().loadCalendarEvents();
        }
        activity.startActivity(new Intent(activity.getActivity(), CalendarEventsActivity.class));
    }

    /**
     * For 4 stars, variant 1 logs "Rated 4 stars. Navigating to Play Store." and the other variant
     * logs "Rating 4 stars".
     */
    public final void onRatingSubmitted(int stars) {
        switch (this.variant) {
            case 1: {
                fj.a_2.a("onOpenMarket");
                PlayStore.open(activity.getActivity());
                String event = "Rated " + stars + " stars. Navigating to Play Store.";
                Intrinsics.checkNotNullParameter(event, "event");
                AnalyticsLogger.logEvent(activity, "Rating", event);
                return;
            }
            default: {
                fj.a_2.a("onOpenMarket");
                PlayStore.open(activity);
                // With stars 5 this logs "Rating 5 stars", while variant 1 logs "Rated 5 stars.
                // Navigating to Play Store.".
                String event = "Rating " + stars + " stars";
                Intrinsics.checkNotNullParameter(event, "event");
                AnalyticsLogger.logEvent(activity, "Rating", event);
                return;
            }
        }
    }

    public final void onCancelClicked() {
        switch (this.variant) {
            case 1:
                fj.a_2.a("onCancelClicked");
                // Unlike the star handlers, cancel and "no" take no star count and record through
                // the activity's trackEvent rather than AnalyticsLogger.
                this.activity.trackEvent("Rating", "Cancel");
                return;
            default:
                fj.a_2.a("onCancelClicked");
                this.activity.trackEvent("Rating", "Rating Cancel");
                return;
        }
    }

    public final void onNoClicked() {
        switch (this.variant) {
            case 1:
                fj.a_2.a("onNoClicked");
                this.activity.trackEvent("Rating", "No, thanks");
                return;
            default:
                fj.a_2.a("onNoClicked");
                this.activity.trackEvent("Rating", "Rating No thanks");
                return;
        }
    }

    /**
     * Logs the star count, then opens the feedback dialog with the activity's feedbackListener.
     * For 2 stars, variant 1 logs "Rated 2 stars. Requesting for feedback."
     */
    public final void showFeedbackDialog(int stars) {
        String event;
        switch (this.variant) {
            case 1:
                fj.a_2.a("onShowFeedbackDialog");
                event = "Rated " + stars + " stars. Requesting for feedback.";
                Intrinsics.checkNotNullParameter(event, "event");
                AnalyticsLogger.logEvent(activity, "Rating", event);
                // The fifth text is built from the star count, so 3 stars gives "Rated 3/5". The
                // third text is a getString result with " User" appended. feedbackListener
                // receives the outcome.
                RatingDialogs.show(activity.getActivity(), activity.getString(2131953379), activity.getString(2131953381), activity.getString(2131951707) + " User", activity.getString(2131953380), "Rated " + stars + "/5", 2131952885, activity.feedbackListener);
                return;
            default:
                fj.a_2.a("onShowFeedbackDialog");
                // The default wording adds "(feedback)", so 2 stars logs "Rating 2 stars
                // (feedback).". The dialog arguments match variant 1 except for the context passed
                // first.
                event = "Rating " + stars + " stars (feedback).";
                Intrinsics.checkNotNullParameter(event, "event");
                AnalyticsLogger.logEvent(activity, "Rating", event);
                RatingDialogs.show(activity, activity.getString(2131953379), activity.getString(2131953381), activity.getString(2131951707) + " User", activity.getString(2131953380), "Rated " + stars + "/5", 2131952885, activity.feedbackListener);
                return;
        }
    }
}
