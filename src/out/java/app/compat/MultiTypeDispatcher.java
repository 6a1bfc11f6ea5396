/*
 * Routes many unrelated callback interfaces through one object. Each constructor fixes kind and
 * stores a delegate, and each callback casts delegate to the type it expects and forwards the call
 * to it. Only the int constructor, the two login callbacks and createLoader read kind; every other
 * method casts delegate without checking kind. So a method must be called only on an instance
 * built with a delegate of its matching type, or the cast throws ClassCastException.
 */
package app.compat;

import app.airport.AirportItemListener;
import app.auth.AccountActionListener;
import app.auth.LoginListener;
import app.auth.UserSession;
import app.calendar.core.RatingDialogListener;
import app.callbacks.ResultCallback;
import app.checks.Preconditions;
import app.codec.EncodeOptions;
import app.codec.FileEncoder;
import app.common.AnalyticsLogger;
import app.common.ContentInfoBase;
import app.content.ContentInfoApi25;
import app.defaults.DefaultDelegate;
import app.emoji.EmojiManager;
import app.emojistate.FixedState;
import app.emojistate.LoadStateCallback;
import app.encoding.Encoding;
import app.encoding.EventPriority;
import app.encoding.TransportEvent;
import app.extras.CreationParams;
import app.fetch.AssetFetcher;
import app.fetch.ContentFetcher;
import app.fetch.Fetcher;
import app.function.UnaryFunction;
import app.handlers.PayloadTransformer;
import app.inject.ValueProvider;
import app.json.JsonMapper;
import app.loader.AssetFetcherFactory;
import app.loader.LoaderCache;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.LocalUriLoader;
import app.loader.ResourceStreamLoader;
import app.loader.UriFetcherFactory;
import app.log.Logger;
import app.misc.ViewModelResolver;
import app.navigation.AirportSearchNavigator;
import app.platform.PlatformDelegate;
import app.pool.BufferPool;
import app.reflect.TypeRef;
import app.runnables.DispatchRunnable;
import app.session.SessionEvent;
import app.state.EqualityPolicy;
import app.state.ObservableState;
import app.state.StateFactory;
import app.storage.CorruptionListener;
import app.support.SupportDelegate;
import app.text.TextUtil;
import app.transport.TransportManager;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.view.menu.e_2;
import androidx.appcompat.view.menu.f_2;
import androidx.appcompat.view.menu.j_2;
import androidx.appcompat.view.menu.l_2;
import androidx.appcompat.view.menu.n_2;
import androidx.appcompat.view.menu.w_2;
import androidx.appcompat.widget.z0_2;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.datastore.core.CorruptionException;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;

import com.bumptech.glide.load.model.ModelLoader;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.velrobex.auth.YunoUser;
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport;
import com.velrobex.yunocalendar.revamp.data.remote.model.CometariAirport;
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity;
import com.velrobex.yunocalendar.revamp.ui.airportsearch.AirportSearchActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One implementation shared by many callbacks; {@link #kind} selects the behaviour
 * of the methods that more than one use relies on, and {@link #delegate} holds the target.
 */
public final class MultiTypeDispatcher implements AccountActionListener, AirportItemListener, LoginListener, OnCompleteListener, w_2, j_2, z0_2, CorruptionListener, LoaderFactory, AssetFetcherFactory, FileEncoder, UriFetcherFactory {
    /**
     * Fixed at construction; each switch on it compares it with a few values and sends every other
     * value to its default branch.
     */
    public final int kind;
    /**
     * Public and not final, so callers may swap the target after construction; each method reads
     * it afresh at call time.
     */
    public Object delegate;

    /**
     * Chooses the delegate from kind: 10 gives a platform or support delegate, 26 a LoaderCache
     * built with 500L, and any other value a DefaultDelegate.
     */
    public MultiTypeDispatcher(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 10:
                // The PlatformDelegate is used only on API level 28 and above; lower levels get a
                // SupportDelegate built with 13.
                this.delegate = Build.VERSION.SDK_INT >= 28 ? new PlatformDelegate() : new SupportDelegate(13);
                break;
            case 26:
                this.delegate = new LoaderCache(500L);
                break;
            default:
                this.delegate = new DefaultDelegate();
                break;
        }
    }

    /**
     * Stores the target as given, with no check of its type against the callbacks that will be
     * invoked.
     */
    public MultiTypeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.delegate = target;
    }

    /**
     * All three arguments are checked for null before the ViewModelResolver is built;
     * createViewModel later reads that resolver through delegate.
     */
    public MultiTypeDispatcher(d0_2 store, c0_2 factory, CreationParams defaultCreationExtras) {
        this.kind = 20;
        Preconditions.checkNotNull(store, "store");
        Preconditions.checkNotNull(factory, "factory");
        Preconditions.checkNotNull(defaultCreationExtras, "defaultCreationExtras");
        this.delegate = new ViewModelResolver(store, factory, defaultCreationExtras);
    }
    /**
     * Sets only kind; delegate stays null until a caller assigns the public field.
     */
    public MultiTypeDispatcher(int kind, boolean flag) {
        this.kind = kind;
    }


    /**
     * The type argument is not read; kind is set to 1 whatever value is passed.
     */
    public MultiTypeDispatcher(int type, RatingDialogListener ratingDialogView) {
        this.kind = 1;
        this.delegate = ratingDialogView;
    }


    /**
     * On API level 25 and above the content info comes from ContentInfoApi25; below that,
     * ContentInfoBase holds the same three values.
     */
    public MultiTypeDispatcher(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = 2;
        this.delegate = Build.VERSION.SDK_INT >= 25 ? new ContentInfoApi25(uri, description, linkUri) : new ContentInfoBase(uri, description, linkUri);
    }

    @Override
    public void noOp() {
    }

    @Override
    public void onLoginSuccess(YunoUser yunoUser) {
        // For kind 12 the user is stored in UserSession.currentUser before forwarding, so the
        // session is set even when no listener is attached. Every other kind only logs the user
        // serialized as JSON.
        switch (this.kind) {
            case 12:
                UserSession.currentUser = yunoUser;

                LoginListener listener = (LoginListener) MultiTypeDispatcher.this.delegate;

                if (listener != null) {
                    listener.onLoginSuccess(yunoUser);
                    break;
                }
                break;
            default:
                Logger.log(TextUtil.concat("Login success: ", new JsonMapper().toJson(yunoUser)));
                break;
        }
    }

    @Override
    public ModelLoader createLoader(LoaderRegistry registry) {
        // Kind 25 treats delegate as an AssetManager and passes this as the fetcher factory. Kind
        // 27 treats it as Resources and asks the registry for a Uri-to-ParcelFileDescriptor
        // loader. Any other kind builds a LocalUriLoader over this.
        switch (this.kind) {
            case 25:
                return new ResourceStreamLoader(0, (AssetManager) this.delegate, this);
            case 27:
                return new ResourceStreamLoader((Resources) this.delegate, registry.loaderFor(Uri.class, ParcelFileDescriptor.class));
            default:
                return new LocalUriLoader(this);
        }
    }


    @Override
    public void onLoginError(String error) {
        // Kind 12 forwards the error to the listener only when one is set. Every other kind needs
        // delegate to be a RegistrationActivity and shows the error in an alert whose title is
        // read from a string resource.
        switch (this.kind) {
            case 12:
                LoginListener listener = (LoginListener) this.delegate;

                if (listener != null) {
                    listener.onLoginError(error);
                }
                break;
            default:
                RegistrationActivity registrationActivity = (RegistrationActivity) MultiTypeDispatcher.this.delegate;

                registrationActivity.showAlert(registrationActivity.getString(2131951992), error, null);
                break;
        }
    }

    public a0_2 createViewModel(TypeRef modelClass) {
        Preconditions.checkNotNull(modelClass, "modelClass");
        // The key is the fixed prefix joined with the qualified name, so a class com.example.Foo
        // resolves under "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo".
        // Classes with no qualified name fall through to the exception.
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            return ((ViewModelResolver) MultiTypeDispatcher.this.delegate).resolve(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    @Override
    public void c(l_2 menu, boolean allMenusAreClosing) {
        ((androidx.appcompat.app.w_2) MultiTypeDispatcher.this.delegate).v(menu);
    }

    @Override
    public Object handleCorruption(CorruptionException corruptionException) {

        // Returns whatever the stored function yields for the exception, unchanged.
        return ((UnaryFunction) this.delegate).invoke(corruptionException);
    }

    @Override
    public void f(l_2 menu, n_2 item) {
        final e_2 nextInfo;
        f_2 popup = (f_2) MultiTypeDispatcher.this.delegate;
        // Pending callbacks on popup.g are removed before the new runnable is scheduled, so an
        // earlier scheduled dispatch cannot run after this one is set up.
        popup.g.removeCallbacksAndMessages(null);

        int index = -1;
        int size = popup.i.size();

        // Linear search for the entry whose b field is this same menu, compared by reference.
        for (int i = 0; i < size; i++) {
            if (menu == ((e_2) popup.i.get(i)).b) {
                index = i;
                break;
            }
        }
        // When the menu is not in the list, nothing is scheduled.
        if (index != -1) {
            int nextIndex = index + 1;
            // The entry after the match is passed on, or null when the match is last: with three
            // entries and the menu at index 2, nextIndex is 3 and nextInfo is null.
            if (nextIndex < popup.i.size()) {
                nextInfo = (e_2) popup.i.get(nextIndex);
            } else {
                nextInfo = null;
            }
            DispatchRunnable runnable = new DispatchRunnable(this, nextInfo, item, menu, 1);
            // The runnable is due 200 ms after the current uptime and is posted with the menu as
            // its token, so i() can cancel it by passing the same menu.
            long uptimeMillis = SystemClock.uptimeMillis() + 200;

            popup.g.postAtTime(runnable, menu, uptimeMillis);
        }
    }

    @Override
    public boolean h(l_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void i(l_2 menu, MenuItem menuItem) {
        ((f_2) MultiTypeDispatcher.this.delegate).g.removeCallbacksAndMessages(menu);
    }

    @Override
    public Fetcher createAssetFetcher(AssetManager assetManager, String path) {
        // Reads neither kind nor delegate; every call returns a new AssetFetcher for the given
        // path.
        return new AssetFetcher(assetManager, path, 1);
    }

    @Override
    public void onAirportSelected(final Airport item, int position) {
        Preconditions.checkNotNull(item, "item");
        AirportSearchNavigator navigator = (AirportSearchNavigator) ((AirportSearchActivity) MultiTypeDispatcher.this.delegate).getViewModel().navigator;
        // When the view model has no navigator, the selection is ignored and the activity stays
        // open.
        if (navigator != null) {
            Activity activity = (AirportSearchActivity) navigator;
            AnalyticsLogger.logEvent(activity, "AirportSearchActivity", "Selected " + item.getCode());
            Intent intent = new Intent();
            intent.putExtra("airport", new JsonMapper().toJson(item));
            // The caller reads the airport as JSON from the "airport" extra.
            activity.setResult(Activity.RESULT_OK, intent);
            // The result is set before finish so that the calling activity receives it.
            activity.finish();
        }
    }

    @Override
    public void l(l_2 menu) {
        androidx.appcompat.app.E_2 actionBar = (androidx.appcompat.app.E_2) MultiTypeDispatcher.this.delegate;
        // If the overflow is showing, the panel is reported closed. Otherwise the menu is reported
        // opened only when onPreparePanel returns true.
        boolean overflowShowing = actionBar.C.a.q();
        Window.Callback callback = actionBar.D;
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    public ObservableState createSnapshotState() {
        EmojiManager manager = EmojiManager.getInstance();
        ObservableState state;
        // A load state of 1 gives a fixed true state. Any other state starts a mutable state at
        // false and registers a callback that holds that state, so the value can change when
        // loading ends.
        if (manager.getLoadState() == 1) {
            state = new FixedState(true);
        } else {
            ParcelableSnapshotMutableState mutableState = StateFactory.createMutableState(Boolean.FALSE, EqualityPolicy.INSTANCE);
            manager.registerCallback(new LoadStateCallback(mutableState, this));
            state = mutableState;
        }
        return state;
    }

    @Override
    public boolean n(l_2 menu) {
        // Returns true whether or not the window has a callback.
        Window.Callback callback = ((androidx.appcompat.app.w_2) MultiTypeDispatcher.this.delegate).l.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public Fetcher createFetcher(Uri uri) {
        // Needs delegate to be the ContentResolver that the fetcher opens the uri through.
        return new ContentFetcher(1, uri, (ContentResolver) this.delegate);
    }

    /**
     * The latch is counted down whatever the task's outcome, so a thread waiting on it is released
     * on success and on failure alike.
     */
    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Needs delegate to be the AccountActivity whose view model stops its loading state.
     */
    @Override
    public void onSuccess() {
        ((AccountActivity) MultiTypeDispatcher.this.delegate).getAccountViewModel().stopLoading();
    }

    /**
     * Looks up the transport for session events with JSON encoding on each call and schedules the
     * event at default priority; delegate must provide a TransportManager.
     */
    public void reportSession(SessionEvent event) {
        ((TransportManager) ((ValueProvider) MultiTypeDispatcher.this.delegate).get()).getTransport("FIREBASE_APPQUALITY_SESSION", new Encoding("json"), new PayloadTransformer(this, 28)).schedule(new TransportEvent(event, EventPriority.DEFAULT, null), new ResultCallback(25));
    }

    public void sendMediaResult(Object result) {
        MediaBrowser.MediaItem mediaItem;
        // Each parcel is rewound to position 0 before decoding and recycled afterwards, so callers
        // must not use any parcel they passed in after this call.
        if (result instanceof List) {
            List list = (List) result;
            ArrayList arrayList = null;
            if (list != null) {
                arrayList = new ArrayList();
                for (Parcel parcel : (List<Parcel>) list) {
                    parcel.setDataPosition(0);
                    arrayList.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                }
            }
            ((MediaBrowserService.Result) this.delegate).sendResult(arrayList);
            return;
        }
        // A single Parcel is decoded the same way; a result of any other type, including null,
        // sends null.
        if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            parcel.setDataPosition(0);
            mediaItem = (MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        } else {
            mediaItem = null;
        }
        ((MediaBrowserService.Result) this.delegate).sendResult(mediaItem);
    }

    @Override
    public void onAccountFailed() {
        // Stops loading before showing the error, so the loading state does not stay on behind the
        // error.
        AccountActivity accountActivity = (AccountActivity) MultiTypeDispatcher.this.delegate;
        accountActivity.getAccountViewModel().stopLoading();
        accountActivity.showError(new Throwable(""));
    }

    /**
     * Checks only that item is not null; selecting such an airport does nothing else.
     */
    @Override
    public void onCometariSelected(CometariAirport item, int position) {
        Preconditions.checkNotNull(item, "item");
    }

    @Override
    public boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool pool = (BufferPool) MultiTypeDispatcher.this.delegate;
        // Takes a 65536-byte buffer from the pool, which finally hands back on every path. Copying
        // 150000 bytes takes at most reads of 65536, 65536 and 18928 bytes, then -1.
        byte[] buffer = (byte[]) pool.acquire(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // success turns true only after every byte is written and the stream closes without an
            // IOException. The input stream is not closed here and stays with the caller.
            success = true;
        } catch (IOException e) {
            // a failed write is reported through the return value
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            pool.release(buffer);
        }
        return success;
    }
}
