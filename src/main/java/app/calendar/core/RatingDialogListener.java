package app.calendar.core;

import android.content.Intent;

import app.calendar.analytics.AnalyticsLogger;
import app.calendar.dialog.RatingDialogs;
import app.calendar.permission.ActivityCallbacks;
import app.calendar.util.PlayStore;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

/**
 * Listener shared by two rating flows. Variant 1 and every other value log different event texts,
 * so analytics reports depend on which variant the caller passes.
 */
public final class RatingDialogListener implements ActivityCallbacks {
    public final int variant;
    public final Main2Activity activity;

    @Override
    public final void onPermissionDenied() {
        // A denial is only logged, and the events screen is not opened.
        fj.a_2.b("Access Calendar Permission: onPermissionDenied()");
    }

    public RatingDialogListener(Main2Activity main2Activity, int i) {
        this.variant = i;
        this.activity = main2Activity;
    }

    @Override
    public final void onAction() {
        Main2Activity main2Activity = this.activity;
        // Events load at most once per activity. The flag is set before loading, so later calls
        // only open the events screen.
        if (!main2Activity.calendarPermissionHandled) {
            main2Activity.calendarPermissionHandled = true;
            main2Activity.getViewModel().loadCalendarEvents();
        }
        main2Activity.startActivity(new Intent(main2Activity.getActivity(), CalendarEventsActivity.class));
    }

    /**
     * For i = 4, variant 1 logs "Rated 4 stars. Navigating to Play Store." and the other variant
     * logs "Rating 4 stars".
     */
    public final void onRatingSubmitted(int i) {
        BaseComposeActivity baseActivity = this.activity;
        switch (this.variant) {
            case 1: {
                fj.a_2.a("onOpenMarket");
                PlayStore.open(baseActivity.getActivity());
                String concat = "Rated " + i + " stars. Navigating to Play Store.";
                Cg.m_2.f(concat, "event");
                AnalyticsLogger.logEvent(baseActivity, "Rating", concat);
                return;
            }
            default: {
                fj.a_2.a("onOpenMarket");
                PlayStore.open(baseActivity);
                String concat = "Rating " + i + " stars";
                Cg.m_2.f(concat, "event");
                AnalyticsLogger.logEvent(baseActivity, "Rating", concat);
                return;
            }
        }
    }

    /**
     * The cancel and no-thanks labels differ per variant ("Cancel" vs "Rating Cancel"), following
     * the same split as onRatingSubmitted.
     */
    public final void onCancelClicked() {
        switch (this.variant) {
            case 1:
                fj.a_2.a("onCancelClicked");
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
     * For i = 2, variant 1 logs "Rated 2 stars. Requesting for feedback."
     */
    public final void showFeedbackDialog(int i) {
        String concat;
        Main2Activity main2Activity = this.activity;
        switch (this.variant) {
            case 1:
                fj.a_2.a("onShowFeedbackDialog");
                concat = "Rated " + i + " stars. Requesting for feedback.";
                Cg.m_2.f(concat, "event");
                AnalyticsLogger.logEvent(main2Activity, "Rating", concat);
                RatingDialogs.show(main2Activity.getActivity(), main2Activity.getString(2131953379), main2Activity.getString(2131953381), Q.h_2.j(main2Activity.getString(2131951707), " User"), main2Activity.getString(2131953380), Z.X_2.i(i, "Rated ", "/5"), 2131952885, main2Activity.feedbackListener);
                return;
            default:
                fj.a_2.a("onShowFeedbackDialog");
                concat = "Rating " + i + " stars (feedback).";
                Cg.m_2.f(concat, "event");
                AnalyticsLogger.logEvent(main2Activity, "Rating", concat);
                RatingDialogs.show(main2Activity, main2Activity.getString(2131953379), main2Activity.getString(2131953381), Q.h_2.j(main2Activity.getString(2131951707), " User"), main2Activity.getString(2131953380), Z.X_2.i(i, "Rated ", "/5"), 2131952885, main2Activity.feedbackListener);
                return;
        }
    }
}
