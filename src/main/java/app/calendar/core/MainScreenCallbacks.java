/*
 * Turns the results of account and auth operations into calls on the main view model and its
 * attached activity. Both result callbacks apply one rule. A true flag with a non-empty string is
 * success, and a true flag with an empty or null string becomes a view-model error built from a
 * string resource. A false flag is a failure whatever the string holds. Every view call is skipped
 * when the view model has no view attached.
 */
package app.calendar.core;

import android.text.TextUtils;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import account.AccountCallback;
import auth.AuthCallback;
import jobs.ViewModelJob;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Forwards account callbacks to the main view model and its screen.
 */
public final class MainScreenCallbacks implements AuthCallback, AccountCallback {

    /**
     * The view is fetched from this view model on each call and never cached, so a detached view
     * is seen as null and ignored.
     */
    public final MainViewModel viewModel;

    public MainScreenCallbacks(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResult(String dialog, boolean unused) {
        // Example: ("x", true) calls onActionSucceeded, ("", true) reports an error, and (null,
        // false) calls onActionFailed. The attached view must be a Main2Activity, since it is cast
        // to one.
        if (unused) {
            if (!TextUtils.isEmpty(dialog)) {
                MainView v = (MainView) viewModel.getView();
                if (v != null) ((Main2Activity) v).onActionSucceeded();
            } else {
                viewModel.handleError(new Throwable(viewModel.getString(2131951992)));
            }
        } else {
            if (!TextUtils.isEmpty(dialog)) {
                MainView v = (MainView) viewModel.getView();
                if (v != null) ((Main2Activity) v).onActionFailed();
            } else {
                MainView v = (MainView) viewModel.getView();
                if (v != null) ((Main2Activity) v).onActionFailed();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        MainViewModel viewModel = this.viewModel;
        // The error reaches the view model first; only then is the view told the action failed.
        viewModel.onError(e);
        MainView v = (MainView) viewModel.getView();
        if (v != null) {
            Main2Activity main2Activity = (Main2Activity) v;
            main2Activity.onActionFailed();
        }
    }

    @Override
    public void onCompleted(String savedEvent, String dialog, boolean unused) {
        if (unused) {
            if (!TextUtils.isEmpty(savedEvent)) {
                MainView v = (MainView) viewModel.getView();
                if (v != null) ((Main2Activity) v).onActionSucceeded();
            } else {
                viewModel.handleError(new Throwable(viewModel.getString(2131951992)));
            }
        } else {
            if (!TextUtils.isEmpty(savedEvent)) {
                MainView v = (MainView) viewModel.getView();
                if (v != null) ((Main2Activity) v).onActionFailed();
            } else {
                MainView v = (MainView) viewModel.getView();
                if (v != null) ((Main2Activity) v).onActionFailed();
            }
        }
    }

    @Override
    public void onRetryRequested() {
        // Runs the view model's job in its own coroutine scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelJob(viewModel, null));
    }
}
