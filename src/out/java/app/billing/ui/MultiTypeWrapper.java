/*
 * Routes calls from many unrelated callback, listener and builder interfaces through one class.
 * The int chosen at construction decides which methods make sense, and each method casts the
 * shared target to the type its role needs before forwarding to it. Calling a method meant for
 * another role therefore fails with a ClassCastException, or acts on the wrong object.
 * Constructors either store a given object or build the target themselves: a task state, a
 * concurrent map, a content provider client, a gesture detector or an insets controller. The
 * t_2-returning builder methods return this unchanged, and the visitor-style methods return null,
 * delegate to i0 or build an Mg property object.
 */
package app.billing.ui;

import H.D_2;

import Ih.v_2;

import app.calendar.core.BillingView;
import app.calendar.core.MainViewModel;

import Mg.F_2;
import Mg.J_2;
import Mg.L_2;
import Mg.N_2;
import Mg.a0_2;
import Mg.d0_2;
import Mg.g0_2;
import Mg.t0_2;

import N1.E0_2;
import N1.s_2;

import N2.H_2;
import N2.I_2;
import N2.f0_2;

import O8.r_2;

import Sg.E_2;
import Sg.T;
import Sg.U;
import Sg.t_2;
import Sg.u_2;
import Sg.y_2;

import Vg.x_2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.lifecycle.V;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import adevents.AdEventListener;
import analytics.AnalyticsLogger;
import auth.LoginCallback;
import banner.AdHolder;
import base.InterstitialLoadedJob;
import billing.ConsumeListener;
import billing.PurchaseListener;
import config.PropertyStore;
import gesture.GestureHandler;
import handler.MainThreadHandler;
import interstitial.InterstitialListener;
import logging.Logger;
import messages.MessageQueue;
import reload.ReloadDelegate;
import signin.SignInListener;
import tasks.TaskState;
import text.StringUtils;
import toast.ToastRunnable;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.FirebaseNetworkException;
import com.velrobex.a2048.activity.Play2048Activity;
import com.velrobex.auth.YunoUser;
import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import com.velrobex.yunolibrary.ui.base.ads.BaseAdsComposeActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsNonMvvmActivity;
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthIapAdsComposeActivity;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.WeakHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONException;
import org.json.JSONObject;

import s0.K_2;

/**
 * Shared implementation of several listeners, callbacks and builders; {@code kind} selects the role
 * and {@code target} holds the object that role works on.
 */
public class MultiTypeWrapper implements
		s_2,
		PurchaseListener,
		InterstitialListener,
		I.k,
		OnFailureListener,
		Continuation,
		ConsumeListener,
		AdEventListener,
		K1.a_2,
		t_2,
		L2.c_2,
		LoginCallback,
		SignInListener,
		Li.e_2,
		M8.b_2,
		N8.a_2,
		Sg.m_2,
		s0.S_2,
		f0_2
	{

	public final int kind;
	/**
	 * Not final: a0 replaces it after construction, and U checks it for null, so U records nothing
	 * until a0 has run.
	 */
	public Object target;

	/**
	 * The flag is ignored and target stays null until something assigns it, such as a0.
	 */
	public MultiTypeWrapper(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * Always kind 27, like the View constructor; the given controller is stored on the d field of
	 * a new N1.z_2.
	 */
	public MultiTypeWrapper(WindowInsetsController windowInsetsController) {
		this.kind = 27;
		N1.z_2 controller = new N1.z_2(null, 27);
		controller.d = windowInsetsController;
		this.target = controller;
	}

	public MultiTypeWrapper(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 2 gets the map that getCachedSerializer reads, and kind 12 gets the application context
	 * that populateProperties reads. Every other kind, listed or not, gets a fresh TaskState for
	 * setResult and setFailure.
	 */
	public MultiTypeWrapper(int kind) {
		this.kind = kind;
		switch (kind) {
			case 2:
				this.target = new ConcurrentHashMap(16);
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			default:
				this.target = new TaskState();
				break;
			case 12:
				ContextWrapper contextWrapper = null;
				// Any of the four reflection failures leaves target null; populateProperties then
				// falls back to empty strings rather than failing.
				try {
					Class<?> cls = Class.forName("android.app.AppGlobals");
					contextWrapper = (ContextWrapper) cls.getDeclaredMethod("getInitialApplication").invoke(cls);
				} catch (ClassNotFoundException e) {
				} catch (NoSuchMethodException e) {
				} catch (IllegalAccessException e) {
				} catch (InvocationTargetException e) {
				}
				this.target = contextWrapper;
				break;
		}
	}

	private final void logError(String msg) {
	}

	private final void logInfo(String msg) {
	}

	private final void logWarning(String msg) {
	}

	public MultiTypeWrapper(F_2 container) {
		this.kind = 24;
		this.target = container;
	}

	/**
	 * Copies every bundle entry into a nested parameters object beside the name. For example, a
	 * bundle {a=1} with name "e" gives an object whose name is "e" and whose parameters are
	 * {"a":1}. A JSONException from put propagates, and U swallows it.
	 */
	public static String bundleToJson(Bundle bundle, String name) throws JSONException {
		JSONObject json = new JSONObject();
		JSONObject params = new JSONObject();
		for (String key : bundle.keySet()) {
			params.put(key, bundle.get(key));
		}
		json.put("name", name);
		json.put("parameters", params);
		return json.toString();
	}



	/**
	 * Like every other t_2-returning method here, ignores its argument and returns this, so
	 * chained builder calls leave the instance unchanged.
	 */
	@Override
	public t_2 A() {
		return this;
	}

	@Override
	public void reload() {
		((ReloadDelegate) target).delegate.reload();
	}

	/**
	 * Kind 11 only logs the user as JSON. Kinds 13 and 14 and the default store a new user only
	 * when none is held or the hash codes differ, so a user with an equal hash code changes
	 * nothing. Kind 14 updates the field without calling onUserChanged.
	 */
	@Override
	public void onLoginSuccess(YunoUser yunoUser) {
		switch (this.kind) {
			case 11:
				String jsonUser = new ea.l_2().g(yunoUser);
				Logger.debug(StringUtils.concat("Login success: ", jsonUser));
				return;

			case 13:
				BaseAuthActivity baseActivity = (BaseAuthActivity) target;
				YunoUser currentUser = baseActivity.currentUser;
				if (currentUser == null || currentUser.hashCode() != yunoUser.hashCode()) {
					baseActivity.currentUser = yunoUser;
					baseActivity.onUserChanged(yunoUser);
				}
				return;

			case 14:
				BaseAuthAdsNonMvvmActivity baseAuthAdsActivity = (BaseAuthAdsNonMvvmActivity) target;
				YunoUser currentUser2 = baseAuthAdsActivity.currentUser;
				if (currentUser2 == null || currentUser2.hashCode() != yunoUser.hashCode()) {
					baseAuthAdsActivity.currentUser = yunoUser;
				}
				return;

			default:
				BaseAuthIapAdsComposeActivity baseAuthActivity = (BaseAuthIapAdsComposeActivity) target;
				YunoUser currentUser3 = baseAuthActivity.currentUser;
				if (currentUser3 == null || currentUser3.hashCode() != yunoUser.hashCode()) {
					baseAuthActivity.currentUser = yunoUser;
					baseAuthActivity.onUserChanged(yunoUser);
				}
		}
	}

	@Override
	public void D(int index, int scrollOffset) {
		((D_2) target).j(index, scrollOffset, true);
	}

	@Override
	public t_2 E() {
		return this;
	}

	/**
	 * Returns null both when no client was acquired and when the provider throws RemoteException,
	 * so callers cannot tell the two apart. The selection is fixed to "query = ?", so
	 * selectionArgs should hold one value.
	 */
	@Override
	public Cursor F(Uri uri, String[] projection, String[] selectionArgs) {
		ContentProviderClient client = (ContentProviderClient) target;
		if (client == null) {
			return null;
		}
		try {
			return client.query(uri, projection, "query = ?", selectionArgs, null, null);
		} catch (RemoteException e) {
			return null;
		}
	}

	/**
	 * Always logs and always ends in handleError. The purchase state is refreshed first only when
	 * G0 is false for the history-unavailable text and true for the not-purchased text, and the
	 * view is still attached.
	 */
	@Override
	public void onConsumeFailed(Throwable th) {
		Logger.error("onConsumeFailed onConsumeFailed: " + th);
		String msg = th.getMessage();
		MainViewModel viewModel = (MainViewModel) target;
		if (msg == null || !Uh.j_2.G0(msg, "User purchase history not available")) {
			String msg2 = th.getMessage();
			if (msg2 != null && Uh.j_2.G0(msg2, "Fail to consume product because product is not purchased.")) {
				BillingView billingView = (BillingView) viewModel.view;
				if (billingView != null) {
					((BaseComposeActivity) billingView).refreshPurchaseState();
				}
			}
		}
		viewModel.handleError(th);
	}

	/**
	 * Only kind 11 shows the dialog; other kinds ignore login errors.
	 */
	@Override
	public void onLoginError(String err) {
		switch (this.kind) {
			case 11:
				LoginActivity loginActivity = (LoginActivity) target;
				loginActivity.showErrorDialog(loginActivity.getString(R.string.unexpected_error_has_occurred), err, null);
		}
	}

	@Override
	public Object H(E_2 enclosing, Object data) {
		return null;
	}

	/**
	 * The count is how many of j0 and o0 are non-null, so it is 0, 1 or 2, and m0 picks between
	 * two families of three types. For example, with m0 true and only j0 non-null, the count is 1
	 * and an L_2 is returned.
	 */
	@Override
	public Object I(Sg.M_2 enclosing, Object data) {
		int parameterCount = (enclosing.j0() != null ? 1 : 0) + (enclosing.o0() != null ? 1 : 0);
		boolean mutable = enclosing.m0();
		F_2 container = (F_2) target;
		if (mutable) {
			if (parameterCount == 0) {
				return new J_2(container, enclosing);
			}
			if (parameterCount == 1) {
				return new L_2(container, enclosing);
			}
			if (parameterCount == 2) {
				return new N_2(container, enclosing);
			}
		} else {
			if (parameterCount == 0) {
				return new a0_2(container, enclosing);
			}
			if (parameterCount == 1) {
				return new d0_2(container, enclosing);
			}
			if (parameterCount == 2) {
				return new g0_2(container, enclosing);
			}
		}
		throw new t0_2("Unsupported property: " + enclosing);
	}

	@Override
	public Object J(Sg.j_2 enclosing, Object data) {
		return i0(enclosing, data);
	}

	@Override
	public int K() {
		H_2 layoutManager = (H_2) this.target;
		return layoutManager.n - layoutManager.H();
	}

	@Override
	public int L() {
		return ((D_2) this.target).d.e();
	}

	@Override
	public void onInterstitialShowed() {
		BaseComposeActivity compose = (BaseAdsComposeActivity)target;
		String screenName = compose.screenName;
		// A cached screen name wins; otherwise resolveScreenName is tried, and null becomes "" so
		// the analytics call never gets a null name. The dismissed and loaded callbacks use the
		// same fallback.
		if (screenName == null) {
			int stable = BaseAdsComposeActivity.STABLE;
			screenName = compose.resolveScreenName();
			if (screenName == null) {
				screenName = "";
			}
		}
		AnalyticsLogger.logEvent(compose, "Ads onInterstitialShowed", screenName);
		AnalyticsLogger.logScreen(compose, "Interstitial Ads Screen", null);
	}

	@Override
	public Object N(T enclosing, Object data) {
		return null;
	}

	/**
	 * Logs before onInterstitialFinished, so the event is recorded even if finishing moves the
	 * activity on.
	 */
	@Override
	public void onInterstitialDismissed() {
		BaseAdsComposeActivity compose = (BaseAdsComposeActivity)target;
		String screenName = compose.screenName;
		if (screenName == null) {
			int stable = BaseAdsComposeActivity.STABLE;
			screenName = compose.resolveScreenName();
			if (screenName == null) {
				screenName = "";
			}
		}
		AnalyticsLogger.logEvent(compose, "Ads onInterstitialDismissed", screenName);
		compose.onInterstitialFinished();
	}

	@Override
	public Object P(U enclosing, Object data) {
		return null;
	}

	@Override
	public Object Q(Sg.e_2 enclosing, Object data) {
		return null;
	}

	@Override
	public t_2 S() {
		return this;
	}

	/**
	 * The event text is "$A$:" followed by the JSON from bundleToJson. elapsed is milliseconds
	 * since the recorder's d timestamp. A JSONException drops the event without any record.
	 */
	@Override
	public void U(Bundle extras, String eventName) {
		O8.p_2 breadcrumbHandler = (O8.p_2) target;
		if (breadcrumbHandler != null) {
			try {
				String encodedParams = "$A$:" + bundleToJson(extras, eventName);
				r_2 eventRecorder = breadcrumbHandler.a;
				long elapsed = System.currentTimeMillis() - eventRecorder.d;
				eventRecorder.o.a.a(new O8.q_2(eventRecorder, elapsed, encodedParams, 0));
			} catch (JSONException e) {
			}
		}
	}

	@Override
	public t_2 V(v_2 type) {
		return this;
	}

	/**
	 * The debug toast is posted through the activity's message queue only while the activity is
	 * not finishing. The view is read again afterwards, so the purchase state is refreshed
	 * whenever a view is attached, even for a finishing activity.
	 */
	@Override
	public void onConsumeSuccess() {
		Logger.debug("consumeRemoveAds onConsumeSuccess");
		MainViewModel viewModel = (MainViewModel) target;
		BillingView billingView = (BillingView) viewModel.view;
		if (billingView != null) {
			BaseComposeActivity activity = (BaseComposeActivity) billingView;
			if (!activity.isFinishing()) {
				MessageQueue remoteMessageQueue = activity.getMessageQueue();
				ToastRunnable msg = new ToastRunnable(false, (Context) activity, "DEBUG ONLY FEATURE: Consuming Remove Ads Success", 1);
				((MainThreadHandler) remoteMessageQueue.handler).post(remoteMessageQueue.wrap(msg));
			}
		}
		BillingView billingView2 = (BillingView) viewModel.view;
		if (billingView2 != null) {
			((BaseComposeActivity) billingView2).refreshPurchaseState();
		}
	}

	/**
	 * Logs first, then hands a new InterstitialLoadedJob for the activity to bi.H_2.x with
	 * V.i(compose).
	 */
	@Override
	public void onInterstitialLoaded() {
		BaseAdsComposeActivity compose = (BaseAdsComposeActivity)target;
		String screenName = compose.screenName;
		if (screenName == null) {
			int stable = BaseAdsComposeActivity.STABLE;
			screenName = compose.resolveScreenName();
			if (screenName == null) {
				screenName = "";
			}
		}
		AnalyticsLogger.logEvent(compose, "Ads onInterstitialLoaded", screenName);
		bi.H_2.x(V.i(compose), null, null, new InterstitialLoadedJob(compose, null), 3);
	}

	@Override
	public t_2 Y(Sg.k owner) {
		return this;
	}

	@Override
	public t_2 Z() {
		return this;
	}

	@Override
	public int a() {
		return ((D_2) this.target).g().m;
	}

	/**
	 * Supplies the events handler that U reads; later calls replace it.
	 */
	@Override
	public void a0(O8.p_2 events) {
		this.target = events;
	}

	@Override
	public t_2 b0(rh.f_2 name) {
		return this;
	}

	/**
	 * Valid only when target holds a Kh.c_2; for other roles the cast fails.
	 */
	@Override
	public u_2 build() {
		return (Kh.c_2) this.target;
	}

	@Override
	public t_2 c(y_2 flags) {
		return this;
	}

	/**
	 * Same body as invokeCallback; both run the Bg.a_2 held in target.
	 */
	@Override
	public void runAction() {
		((Bg.a_2) target).invoke();
	}

	/**
	 * Releases the client acquired by the (Context, Uri) constructor. A null target, which the
	 * platform returns when no provider matches the URI, is skipped.
	 */
	@Override
	public void close() {
		ContentProviderClient client = (ContentProviderClient) target;
		if (client != null) {
			client.release();
		}
	}

	@Override
	public t_2 d(x_2 receiver) {
		return this;
	}

	@Override
	public Object d0(Vg.N_2 enclosing, Object data) {
		return i0(enclosing, data);
	}

	@Override
	public Object e(Sg.J_2 enclosing, Object data) {
		return null;
	}

	/**
	 * An item already laid out at this position returns its own p. Otherwise the offset is
	 * estimated as the integer average q of the laid-out items, plus the layout's q, times the
	 * distance from g0(), minus L(). For example, items with q 100 and 120 average 110; with
	 * layout q 10, position 7, g0 3 and L 25, the result is (110+10)*4-25 = 455. The empty-list
	 * check keeps the average from dividing by zero.
	 */
	@Override
	public float e0(int position) {
		H.r_2 layoutState = ((D_2) this.target).g();
		if (layoutState.j.isEmpty()) {
			return 0.0f;
		}
		Object found = null;
		List list = layoutState.j;
		int size = list.size();
		int index = 0;
		while (true) {
			if (index >= size) {
				break;
			}
			Object next = list.get(index);
			if (((H.s_2) next).a == position) {
				found = next;
				break;
			} else {
				index++;
			}
		}
		H.s_2 item = (H.s_2) found;
		if (item != null) {
			return item.p;
		}
		List list2 = layoutState.j;
		int size2 = list2.size();
		int totalSize = 0;
		for (int i = 0; i < size2; i++) {
			totalSize += ((H.s_2) list2.get(i)).q;
		}
		return (float) (((totalSize / layoutState.j.size()) + layoutState.q) * (position - g0())) - L();
	}


	@Override
	public Object f(Vg.M_2 enclosing, Object data) {
		return i0(enclosing, data);
	}

	@Override
	public View f0(int index) {
		return ((H_2) this.target).u(index);
	}

	@Override
	public t_2 g(List list) {
		return this;
	}

	@Override
	public int g0() {
		return ((D_2) this.target).d.d();
	}

	@Override
	public Object h(Sg.z_2 outer, Object data) {
		return null;
	}

	/**
	 * Paired with i: h0 moves outward by the right margin and i by the left margin, so both
	 * measures include the view's horizontal margins.
	 */
	@Override
	public int h0(View view) {
		I_2 layoutParams = (I_2) view.getLayoutParams();
		return H_2.B(view) + layoutParams.rightMargin;
	}

	@Override
	public int i(View view) {
		I_2 layoutParams = (I_2) view.getLayoutParams();
		return H_2.A(view) - layoutParams.leftMargin;
	}

	/**
	 * J, d0 and f all end here; data is ignored and each call builds a new Mg.H_2 over the same
	 * container.
	 */
	@Override
	public Object i0(u_2 descriptor, Object data) {
		return new Mg.H_2((F_2) this.target, descriptor);
	}

	@Override
	public t_2 k0() {
		return this;
	}

	/**
	 * The layout keeps the insets only while it fits system windows; otherwise it stores null.
	 * Drawing is turned on only when v is set and the top inset is positive. Layout is requested
	 * only on a real change, and the insets are returned unchanged.
	 */
	@Override
	public E0_2 j(View view, E0_2 insets) {
		AppBarLayout appBarLayout = (AppBarLayout) this.target;
		WeakHashMap weakHashMap = N1.W_2.a;
		E0_2 lastInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
		if (!Objects.equals(appBarLayout.g, lastInsets)) {
			appBarLayout.g = lastInsets;
			appBarLayout.setWillNotDraw(!(appBarLayout.v != null && appBarLayout.getTopInset() > 0));
			appBarLayout.requestLayout();
		}
		return insets;
	}

	@Override
	public Object j0(x_2 descriptor, Object data) {
		return null;
	}

	/**
	 * Pairs with onAdLoaded, which makes the same banner visible again; both do nothing while the
	 * holder has no AdView.
	 */
	@Override
	public void hideAd() {
		AdHolder adHolder = (AdHolder) this.target;
		AdView adView = (AdView) adHolder.adView;
		if (adView != null) {
			// INVISIBLE keeps the banner's layout space while it is hidden.
			adView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * true selects the sound_on background and false selects sound_off.
	 */
	public void setBackgroundForSound(boolean immersiveMode) {
		Play2048Activity activity = (Play2048Activity) this.target;
		if (immersiveMode) {
			activity.soundButton.setBackgroundResource(R.drawable.sound_on);
		} else {
			activity.soundButton.setBackgroundResource(R.drawable.sound_off);
		}
	}

	@Override
	public boolean m(long instance) {
		int[] ids = (int[]) this.target;
		int intValue = Eg.a_2.N(instance);
		return android.support.v4.media.session.a_2.N(ids, intValue) < 0;
	}

	/**
	 * Hides the remove-ads item only if the store reports the purchase and the menu item exists.
	 * The pending request is handled separately, so onRemoveAdsPurchased runs whenever
	 * removeAdsRequested is set, whatever the store says.
	 */
	public void updateMenu() {
		Play2048Activity activity = (Play2048Activity) this.target;

		if (activity.purchaseManager.store.isRemoveAdsPurchased()) {
			MenuItem menuItem = activity.removeAdsMenuItem;
			if (menuItem != null) {
				menuItem.setVisible(false);
			}
		}
		if (activity.removeAdsRequested) {
			activity.onRemoveAdsPurchased();
		}
	}


	@Override
	public t_2 n(Tg.h_2 additionalAnnotations) {
		return this;
	}

	/**
	 * Two-level lookup: the outer map is keyed by descriptor and each inner map by serializer.
	 * Returns null if either level is missing. Needs the kind 2 constructor so that target is the
	 * ConcurrentHashMap.
	 */
	public Object getCachedSerializer(SerialDescriptor descriptor, Ai.o_2 serializer) {
		Object serializerForContext = ((ConcurrentHashMap) target).get(descriptor);
		Object cached = null;
		if (serializerForContext != null) {
			cached = ((Map) serializerForContext).get(serializer);
		}
		return cached;
	}

	@Override
	public t_2 o(int kind) {
		return this;
	}

	@Override
	public void onAdLoaded() {
		AdHolder adHolder = (AdHolder) this.target;
		AdView adView = (AdView) adHolder.adView;
		if (adView != null) {
			adView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only network failures reschedule; any other exception is ignored here.
	 */
	@Override
	public void onFailure(Exception exception) {
		if (exception instanceof FirebaseNetworkException) {
			d7.a_2 errorCode = H8.d_2.f;
			errorCode.c("Failure to refresh token; scheduling refresh after failure");
			A1.k holder = (A1.k) this.target;
			H8.d_2 refreshCall = (H8.d_2) holder.c;
			int interval = (int) refreshCall.b;
			// b is in seconds, since it is multiplied by 1000 for milliseconds below. Values 30 to
			// 480 double, 960 stays at 960, and anything else resets to 30. For example, 480
			// becomes 960, 960 stays 960, and 0 becomes 30.
			refreshCall.b = interval == 30 || interval == 60 || interval == 120 || interval == 240 || interval == 480 ? refreshCall.b + refreshCall.b : interval != 960 ? 30L : 960L;
			refreshCall.a = (refreshCall.b * 1000) + System.currentTimeMillis();
			errorCode.c(com.google.android.gms.internal.play_billing.a_2.n(refreshCall.a, "Scheduling refresh for "));
			// a records the wall-clock time of the retry, and e is posted on d after the same
			// delay in milliseconds.
			refreshCall.d.postDelayed(refreshCall.e, refreshCall.b * 1000);
		}
	}

	@Override
	public Object p(Vg.W_2 projection, Object data) {
		return null;
	}

	@Override
	public void invokeCallback() {
		((Bg.a_2) target).invoke();
	}

	/**
	 * Returns the a of the item that S1 picks from the list, or 0 when it gives none.
	 */
	@Override
	public int r() {
		H.r_2 layoutInfo = ((D_2) this.target).g();
		H.s_2 lastItem = (H.s_2) pg.o_2.S1(layoutInfo.j);
		if (lastItem != null) {
			return lastItem.a;
		}
		return 0;
	}

	/**
	 * Animation is cleared before removal when a child exists. removeViewAt still runs for an
	 * index with no child.
	 */
	public void removeItemAt(int index) {
		RecyclerView recyclerView = (RecyclerView) this.target;
		View childAt = recyclerView.getChildAt(index);
		if (childAt != null) {
			RecyclerView.N(childAt);
			childAt.clearAnimation();
		}
		recyclerView.removeViewAt(index);
	}

	@Override
	public t_2 s() {
		return this;
	}

	@Override
	public K_2 t(long sessionId, h1.k scope, h1.b_2 requirements) {
		return new s0.H_2((s0.L_2) target);
	}

	/**
	 * The first of setResult or setFailure wins: the complete flag is checked under the lock, so
	 * later calls change nothing. notifyAll wakes threads waiting on that lock, and
	 * dispatchCompletion runs while the lock is still held.
	 */
	public void setFailure(Exception newException) {
		TaskState state = (TaskState) target;
		synchronized (state.lock) {
			if (!state.complete) {
				state.complete = true;
				state.exception = newException;
				state.lock.notifyAll();
				state.dispatchCompletion();
			}
		}
	}

	/**
	 * Never fails: a successful task passes its String result to A0, and any failure passes
	 * "NO_RECAPTCHA" instead.
	 */
	@Override
	public Object then(Task task) {
		qe.d_2 verifier = (qe.d_2) target;
		if (task.isSuccessful()) {
			return verifier.A0((String) task.getResult());
		}
		Exception exception = task.getException();
		com.google.android.gms.common.internal.D_2.i(exception);
		exception.getMessage();
		return verifier.A0("NO_RECAPTCHA");
	}

	@Override
	public t_2 u(Sg.o_2 visibility) {
		return this;
	}

	public void setResult(Object newResult) {
		TaskState state = (TaskState) target;
		synchronized (state.lock) {
			if (!state.complete) {
				state.complete = true;
				state.result = newResult;
				state.lock.notifyAll();
				state.dispatchCompletion();
			}
		}
	}

	/**
	 * For codes 6, 7 and 8, extras must be a Throwable or null, or the cast throws before the
	 * result code is set.
	 */
	@Override
	public void v(int code, Object extras) {
		Throwable error;
		switch (code) {
			case 6:
			case 7:
			case 8:
				error = (Throwable) extras;
				break;

			default:
				error = null;
				break;
		}
		((ProfileInstallReceiver) this.target).setResultCode(code);
	}

	/**
	 * Needs a ContextWrapper target, as the kind 12 constructor provides; with a null target,
	 * DATA_DIR, PACKAGE_NAME and both version keys become empty strings.
	 */
	public void populateProperties(PropertyStore receiver) {
		Properties properties = new Properties();
		ContextWrapper target = (ContextWrapper) this.target;
		String dataDir = "";
		String absolutePath = "";
		if (target != null) {
			File filesDir = target.getFilesDir();
			if (filesDir != null) {
				absolutePath = filesDir.getAbsolutePath();
			}
		}
		properties.setProperty("DATA_DIR", absolutePath);
		String externalStorageState = Environment.getExternalStorageState();
		// EXT_DIR is set only for mounted or read-only storage. From API 29 it is the app-specific
		// external files directory; below that it is the shared storage root.
		if ("mounted".equals(externalStorageState) || "mounted_ro".equals(externalStorageState)) {
			if (Build.VERSION.SDK_INT >= 29) {
				dataDir = "";
				if (target != null) {
					File externalFilesDir = target.getExternalFilesDir(null);
					if (externalFilesDir != null) {
						dataDir = externalFilesDir.getAbsolutePath();
					}
				}
			} else {
				File externalStorageDirectory = Environment.getExternalStorageDirectory();
				if (externalStorageDirectory != null) {
					dataDir = externalStorageDirectory.getAbsolutePath();
				}
			}
		} else {
			// null marks EXT_DIR to be left out entirely, unlike a mounted storage with no
			// directory, which gets "".
			dataDir = null;
		}
		if (dataDir != null) {
			properties.setProperty("EXT_DIR", dataDir);
		}
		ContextWrapper contextWrapper = (ContextWrapper) this.target;
		String packageName = contextWrapper != null ? contextWrapper.getPackageName() : "";
		properties.setProperty("PACKAGE_NAME", packageName);
		String versionCode = "";
		String versionName = versionCode;
		if (target != null) {
			try {
				PackageManager packageManager = target.getPackageManager();
				ContextWrapper contextWrapper2 = (ContextWrapper) this.target;
				// An unknown package gives "" rather than a number.
				versionCode = "" + packageManager.getPackageInfo(contextWrapper2 != null ? contextWrapper2.getPackageName() : "", 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				versionCode = "";
			}
		}
		properties.setProperty("VERSION_CODE", versionCode);
		if (target != null) {
			try {
				PackageManager packageManager2 = target.getPackageManager();
				ContextWrapper contextWrapper3 = (ContextWrapper) this.target;
				String packageName2 = contextWrapper3 != null ? contextWrapper3.getPackageName() : "";
				versionName = packageManager2.getPackageInfo(packageName2, 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "";
			}
		}
		// versionName can be null in package info, and Properties rejects null values, so it
		// becomes "".
		if (versionName == null) {
			versionName = "";
		}
		properties.setProperty("VERSION_NAME", versionName);
		// Copies the values into the receiver's map, overwriting these five keys and keeping any
		// others.
		for (String key : properties.stringPropertyNames()) {
			receiver.values.put(key, properties.getProperty(key));
		}
		new HashMap(receiver.values);
	}

	@Override
	public int x() {
		return ((H_2) this.target).G();
	}



	public MultiTypeWrapper(Li.W_2 filtersByCalendar) {
		this.kind = 22;
		this.target = android.support.v4.media.session.a_2.i(filtersByCalendar.b(Li.T.BYMINUTE));
	}

	@Override
	public t_2 z() {
		return this;
	}

	/**
	 * Kind 16; the client may be null when no provider matches, which F and close both handle, and
	 * close must run to release it.
	 */
	public MultiTypeWrapper(Context context, Uri uri) {
		this.kind = 16;
		this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
	}

	/**
	 * Kind 27 on every API level, but API 30 and later store the view on an N1.z_2 while older
	 * levels use A4.a_2.
	 */
	public MultiTypeWrapper(View view) {
		this.kind = 27;
		if (Build.VERSION.SDK_INT >= 30) {
			N1.z_2 controller = new N1.z_2(view, 27);
			controller.c = view;
			this.target = controller;
		} else {
			this.target = new A4.a_2(view, 27);
		}
	}

	/**
	 * Kind 26; a null handler makes the detector use the looper of the thread that constructs it.
	 */
	public MultiTypeWrapper(Context context, GestureHandler listener) {
		this.kind = 26;
		this.target = new GestureDetector(context, listener, null);
	}



}
