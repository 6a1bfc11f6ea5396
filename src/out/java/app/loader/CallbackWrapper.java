/*
 * Implements many unrelated callback, loader and visitor interfaces in one class; methods cast the
 * single wrapped object to the type they need, and methods shared by several roles switch on kind.
 * The constructor decides what wrapped holds, so an instance works only with the methods that
 * expect that object. For example, build and createFetcher work together only when a kind 0
 * instance wraps a ContentResolver, and log needs the ClassLogger that kind 29 of the int
 * constructor stores. On an instance built for another role, a method fails at its cast or at its
 * first use of wrapped.
 */
package app.loader;

import adstate.AdVisibility;

import insets.InsetsValues;

import toast.Toasts;

import runtime.RestartScope;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import coil.memory.MemoryCache$Key;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzfvh;
import com.google.android.gms.internal.ads.zzfvi;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;

import app.compat.MultiTypeDispatcher;

import checks.Preconditions;

import forest.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallbackWrapper implements LoaderFactory, UriFetcherFactory, insets.InsetsListener, zzfvi, com.google.android.gms.common.internal.b_2, fonts.FontApplier, callbacks.ActionCallback, treewalk.NodeVisitor,
        sync.ListenController, headers.ByteReader, logging.MessageLogger, memory.BitmapCache, visitors.ArgumentVisitor, OnCompleteListener, MediaViewListener, com.google.android.gms.common.api.internal.u_2, inflation.ViewFactory {

    /**
     * Set once by a constructor although not final; kind 15 of the int constructor leaves it null.
     */
    public Object wrapped;
    /**
     * Selects the branch in shared methods such as onAction, build and visitNode; a value not
     * listed in a switch takes that switch's default branch.
     */
    public final int kind;

    public CallbackWrapper(Object wrapped, int kind) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    /**
     * Fixes kind at 22 and wraps the given component.
     */
    public CallbackWrapper(host.HostComponent owner) {
        kind = 22;
        Preconditions.checkParameter(owner, "this$0");
        this.wrapped = owner;
    }

    /**
     * Kind 18 instance whose onCreateView defers to this Factory2.
     */
    public CallbackWrapper(LayoutInflater.Factory2 factory2) {
        this.kind = 18;
        Preconditions.checkArgument(factory2, "factory2");
        this.wrapped = factory2;
    }

    /**
     * Derives wrapped from kind alone: 14 gets a fresh ThreadLocal, 15 leaves it null, 29 gets the
     * class logger that log writes to, and any other kind gets a MultiTypeDispatcher(26), which is
     * what the default branch of build casts to.
     */
    public CallbackWrapper(int kind) {
        this.kind = kind;

        switch (kind) {
            case 14:
                this.wrapped = new ThreadLocal();
                break;
            case 15:
                break;
            case 29:
                logs.ClassLogger classReference = logs.Loggers.forClass(logsource.LoggedService.class);
                Preconditions.checkNotNull(classReference);
                this.wrapped = classReference;
                break;
            default:
                this.wrapped = new MultiTypeDispatcher(26);
                break;
        }
    }

    private final void clearState() {
    }

    /**
     * Both text getters read a fixed string resource from the given context and use neither kind
     * nor wrapped, so any instance can serve them.
     */
    public String getTitleText(Context context) {
        Preconditions.checkParameter(context, "context");
        String titleString = context.getString(2131951741);
        Preconditions.checkResult(titleString, "getString(...)");
        return titleString;
    }


    public String getMessageText(Context context) {
        Preconditions.checkParameter(context, "context");
        String messageString = context.getString(2131952437);
        Preconditions.checkNotNull(messageString);
        return messageString;
    }


    /**
     * Kind 8 and the default branch forward to the callback of the wrapped AccountsAdapter or
     * EventsAdapter when one is set. Kind 9 calls the HeaderAdapter callback without a null check,
     * kind 16 refreshes the activity's events view model, and kind 2 does nothing.
     */
    @Override
    public void onAction() {
        switch (this.kind) {
            case 2:
                break;
            case 8:
                callbacks.ActionCallback getPrivacyCallback = ((accountlist.AccountsAdapter) wrapped).callback;
                if (getPrivacyCallback != null) {
                    getPrivacyCallback.onAction();
                }
                break;
            case 9:
                ((header.HeaderAdapter) wrapped).callback.onAction();
                break;
            case 16:
                eventmodel.EventsViewModel calendarEventsVM = ((CalendarEventsActivity) wrapped).f0();
                calendarEventsVM.refresh();
                break;
            default:
                callbacks.ActionCallback allAccountCallback = ((eventlist.EventsAdapter) wrapped).callback;
                if (allAccountCallback != null) {
                    Preconditions.checkNotNull(allAccountCallback);
                    allAccountCallback.onAction();
                }
                break;
        }
    }

    /**
     * Kind 2 writes the flag into the item, stores the item at position in the view model's
     * account list and passes that same list to j. Other kinds forward to the AccountsAdapter
     * callback when one is set.
     */
    public void setAccountSelected(NcCalendarAccount item, int position, boolean selected) {
        switch (this.kind) {
            case 2:
                Preconditions.checkParameter(item, "item");
                selectaccounts.SelectAccountsViewModel selectAccountsVM = ((selectaccounts.SelectAccountsFragment) wrapped).getViewModel();
                item.selected = selected;
                androidx.lifecycle.D_2 accounts = selectAccountsVM.accounts;
                Object d = accounts.d();
                Preconditions.checkNotNull(d);
                List accountList = (List) d;
                // position must be a valid index into the current list or List.set throws, and by
                // then the item has already been changed; a null list fails checkNotNull just
                // before.
                accountList.set(position, item);
                accounts.j(accountList);
                break;
            default:
                CallbackWrapper getPrivacyCallback = ((accountlist.AccountsAdapter) wrapped).callback;
                if (getPrivacyCallback != null) {
                    getPrivacyCallback.setAccountSelected(item, position, selected);
                }
                break;
        }
    }


    /**
     * Kind 0 returns a LocalUriLoader whose fetcher factory is this same instance, so every local
     * Uri it loads goes through createFetcher and the wrapped ContentResolver. Other kinds wrap
     * their MultiTypeDispatcher in a CachingLoader.
     */
    @Override
    public ModelLoader build(LoaderRegistry factory) {
        switch (this.kind) {
            case 0:
                return new LocalUriLoader(this);
            default:
                return new caching.CachingLoader((MultiTypeDispatcher) wrapped);
        }
    }


    /**
     * Kind 16 sends a VIEW intent for the event's calendar provider row, with its start and end
     * times as extras; if the view model has no attached view, nothing happens. Other kinds
     * forward to the EventsAdapter callback when one is set.
     */
    public void openCalendarEvent(NcCalendarEvent item, int position) {
        switch (this.kind) {
            case 16:
                Preconditions.checkParameter(item, "item");
                eventmodel.EventsViewModel calendarEventsVM = ((CalendarEventsActivity) wrapped).f0();
                calendarEventsVM.getClass();
                eventview.EventsView viewState = (eventview.EventsView) calendarEventsVM.view;
                if (viewState != null) {
                    CalendarEventsActivity view = (CalendarEventsActivity) viewState;
                    try {
                        // Example: event id 42 gives the Events content URI with the segment 42
                        // appended.
                        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, item.getEventId());
                        Preconditions.checkResult(uri, "withAppendedId(...)");
                        Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                        Preconditions.checkResult(intent, "setData(...)");
                        intent.putExtra("beginTime", item.getStartDate());
                        intent.putExtra("endTime", item.getEndDate());
                        intent.setFlags(268435456);
                        // openedEvent becomes true before startActivity, so it stays true even
                        // when no activity is found and the toast is shown instead.
                        view.f0().openedEvent = true;
                        view.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toasts.show(2131951778, view);
                    }
                }
                break;
            default:
                Preconditions.checkParameter(item, "item");
                CallbackWrapper getPrivacyCallback = ((eventlist.EventsAdapter) wrapped).callback;
                if (getPrivacyCallback != null) {
                    getPrivacyCallback.openCalendarEvent(item, position);
                }
                break;
        }
    }


    /**
     * Uses the same update path as setAccountSelected but resets customColor to 0, which
     * showColorPicker reads as unset and so falls back to the account's own colour.
     */
    public void resetAccountColor(NcCalendarAccount item, int position) {
        switch (this.kind) {
            case 2:
                Preconditions.checkParameter(item, "item");
                selectaccounts.SelectAccountsViewModel selectAccountsVM = ((selectaccounts.SelectAccountsFragment) wrapped).getViewModel();
                item.customColor = 0;
                androidx.lifecycle.D_2 accounts = selectAccountsVM.accounts;
                Object d = accounts.d();
                Preconditions.checkNotNull(d);
                List accountList = (List) d;
                accountList.set(position, item);
                accounts.j(accountList);
                break;
            default:
                CallbackWrapper getPrivacyCallback = ((accountlist.AccountsAdapter) wrapped).callback;
                if (getPrivacyCallback != null) {
                    getPrivacyCallback.resetAccountColor(item, position);
                }
                break;
        }
    }


    /**
     * Kind 2 opens a colour dialog on the fragment attached to the view model, preselecting the
     * current colour, and gives the result listener the fragment, item and position. Nothing opens
     * when no fragment is attached. Other kinds forward to the AccountsAdapter callback.
     */
    public void showColorPicker(NcCalendarAccount item, int position) {
        switch (this.kind) {
            case 2:
                Preconditions.checkParameter(item, "item");
                selectaccounts.SelectAccountsFragment fragment = (selectaccounts.SelectAccountsFragment) ((selectaccounts.SelectAccountsFragment) wrapped).getViewModel().view;
                if (fragment != null) {
                    // A custom colour of 0 means "not set", so fall back to the account's own colour
                    int colorSelected = item.customColor;
                    if (colorSelected == 0) {
                        colorSelected = item.color;
                    }
                    colorpicker.ColorDialogBuilder colorBuilder = colorpicker.ColorDialog.builder();
                    colorBuilder.color = colorSelected;
                    colorpicker.ColorDialog colorDialog = colorBuilder.build();
                    colorDialog.listener = new selectaccounts.ColorResultListener(fragment, item, position);
                    colorDialog.showDialog(fragment.getManager(), "colorPicker");
                }
                break;
            default:
                CallbackWrapper getPrivacyCallback = ((accountlist.AccountsAdapter) wrapped).callback;
                if (getPrivacyCallback != null) {
                    getPrivacyCallback.showColorPicker(item, position);
                }
                break;
        }
    }

    /**
     * Keeps reading, because one read may return fewer bytes than asked, until length bytes fill
     * buffer from offset 0 or the stream ends. Example: with length 10, reads of 6 and then -1
     * leave remaining at 4, so 6 is returned, and a short count means the stream ended.
     */
    public int readBytes(int length, byte[] buffer) throws IOException {
        int remaining;
        int read;
        for (remaining = length; remaining > 0; remaining -= read) {
            read = ((InputStream) wrapped).read(buffer, length - remaining, remaining);
            if (read == -1) {
                break;
            }
        }
        return length - remaining;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, escape from a method that
     * declares no checked exception. The return type is never produced; it only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    @Override
    public void trim(int level) {
    }

    /**
     * Completes the task source with the result of the location service call, made with the
     * wrapped client's attribution tag. If anything throws, it is rethrown unchanged and setResult
     * is not reached.
     */
    @Override
    public void accept(Object client, Object completion) {
        try {
            TaskCompletionSource source = (TaskCompletionSource) completion;
            zzaz service = (zzaz) client;
            source.setResult(service.zzz(((gmsclient.LocationClient) wrapped).getContextAttributionTag()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public memory.CacheEntry get(MemoryCache$Key key) {
        return null;
    }

    @Override
    public void clear() {
    }

    /**
     * Passes the bitmap's allocation size to the WeakBitmapStore together with the key, the bitmap
     * and the extras.
     */
    @Override
    public void set(MemoryCache$Key key, Bitmap value, Map extras) {
        int size = bitmaps.BitmapSizes.allocationSize(value);
        ((memory.WeakBitmapStore) this.wrapped).store(key, value, extras, size);
    }

    /**
     * Fills fields of the wrapped HeaderReader by argument name; a value of the wrong type is
     * ignored and the field keeps its old value. For k, an Integer id is looked up in
     * HeaderKind.BY_ID and an id with no entry becomes UNKNOWN. mv takes an int array, xs takes a
     * non-empty String, and xi takes an Integer.
     */
    @Override
    public void visit(names.SymbolName fileInfo, Object value) {
        String name = fileInfo.asText();
        metadata.HeaderReader videoMetadata;
        if ("k".equals(name)) {
            videoMetadata = (metadata.HeaderReader) this.wrapped;
            metadata.HeaderKind type;
            if (value instanceof Integer) {
                int kindId = (Integer) value;
                metadata.HeaderKind.Companion.getClass();
                type = (metadata.HeaderKind) metadata.HeaderKind.BY_ID.get(kindId);
                if (type == null) {
                    type = metadata.HeaderKind.UNKNOWN;
                }
                videoMetadata.kind = type;
            }
        } else {
            String bitrate;
            if ("mv".equals(name)) {
                videoMetadata = (metadata.HeaderReader) this.wrapped;
                if (value instanceof int[]) {
                    videoMetadata.metadataVersion = (int[]) value;
                }
            } else if ("xs".equals(name)) {
                videoMetadata = (metadata.HeaderReader) this.wrapped;
                if (value instanceof String) {
                    bitrate = (String) value;
                    if (!bitrate.isEmpty()) {
                        videoMetadata.extraString = bitrate;
                    }
                }
            } else if ("xi".equals(name)) {
                videoMetadata = (metadata.HeaderReader) this.wrapped;
                if (value instanceof Integer) {
                    videoMetadata.extraInt = (Integer) value;
                }
            } else if ("pn".equals(name)) {
                videoMetadata = (metadata.HeaderReader) this.wrapped;
                if (value instanceof String) {
                    bitrate = (String) value;
                    if (!bitrate.isEmpty()) {
                    }
                }
            }
        }

    }

    @Override
    public void visitClassLiteral(names.SymbolName fileInfo, literals.ClassLiteral segmentData) {
    }

    /**
     * The first byte read is the high byte, so bytes 0x12 then 0x34 give 0x1234; the masks keep
     * the result within 0 to 65535.
     */
    @Override
    public int readUInt16() throws IOException {
        return (this.readByte() << 8 & '\uff00') | this.readByte() & 255;
    }

    /**
     * Kind 10 adds each visited node to the write batch at basePath joined with the relative path
     * and returns what addWrite returns. Other kinds stop listens for the visited view point: at a
     * non-empty path with a complete view, only that view's query is stopped; otherwise every
     * view's query is stopped in turn.
     */
    @Override
    public Object visitNode(sync.TreePath path, Object changedChild, Object shallowSnapshot) {
        switch (this.kind) {
            case 10: {
                nodes.DataNode smallSnap = (nodes.DataNode) changedChild;
                sync.WriteBatch fullSnap = (sync.WriteBatch) shallowSnapshot;
                sync.TreePath basePath = (sync.TreePath) this.wrapped;
                return fullSnap.addWrite(basePath.child(path), smallSnap);
            }
            default: {
                sync.ViewPoint snapBack = (sync.ViewPoint) changedChild;
                Void unused = (Void) shallowSnapshot;
                sync.SyncManager syncTree = (sync.SyncManager) this.wrapped;
                if (!path.isEmpty() && snapBack.hasCompleteView()) {
                    queries.QueryDescriptor affectedPath = snapBack.completeView().query;
                    sync.ListenController listener = (sync.ListenController) syncTree.listener;
                    queries.QueryDescriptor listenQuery = sync.SyncManager.listeningQueryFor(affectedPath);
                    // untrack runs before stopListening, and the listener receives the query
                    // mapped by listeningQueryFor rather than the view's own query.
                    syncTree.untrack(affectedPath);
                    listener.stopListening(listenQuery);
                } else {
                    for (queries.QueryView item : (ArrayList<queries.QueryView>) snapBack.views()) {
                        queries.QueryDescriptor affectedPath = item.query;
                        sync.ListenController listener = (sync.ListenController) syncTree.listener;
                        queries.QueryDescriptor listenQuery = sync.SyncManager.listeningQueryFor(affectedPath);
                        syncTree.untrack(affectedPath);
                        listener.stopListening(listenQuery);
                    }
                }
                return null;
            }
        }
    }

    /**
     * Copies the left, top and right insets into the wrapped SheetInsets and applies them; the
     * bottom inset is never read, and the same insets object is returned.
     */
    @Override
    public InsetsValues applyInsets(View view, InsetsValues windowInsets) {
        int inset = windowInsets.left();

        sheet.SheetInsets bottomSheet = (sheet.SheetInsets) this.wrapped;
        bottomSheet.insetLeft = inset;
        bottomSheet.insetTop = windowInsets.top();
        bottomSheet.insetRight = windowInsets.right();
        bottomSheet.apply();
        return windowInsets;
    }


    @Override
    public visitors.ArgumentVisitor visitAnnotation(names.ClassId location, names.SymbolName sourceElement) {
        return null;
    }

    /**
     * Works only on a kind 29 instance from the int constructor, whose wrapped object is the
     * ClassLogger.
     */
    @Override
    public void log(String message) {
        Preconditions.checkParameter(message, "message");
        logs.ClassLogger Log = (logs.ClassLogger) this.wrapped;
        Log.write(message);
    }

    @Override
    public void applyFont(Typeface typeface) {
        com.google.android.material.internal.b_2 structure = (com.google.android.material.internal.b_2) this.wrapped;
        if (structure.o(typeface)) {
            structure.i(false);
        }
    }


    /**
     * Returns a StringArrayCollector bound to this instance with 0 for d1 and with 1 for d2; any
     * other array name gets null.
     */
    @Override
    public visitors.ArrayVisitor visitArray(names.SymbolName name) {
        String n = name.asText();
        if ("d1".equals(n)) {
            return new metadata.StringArrayCollector(this, 0);
        } else {
            return "d2".equals(n) ? new metadata.StringArrayCollector(this, 1) : null;
        }
    }


    /**
     * Requires wrapped to be a ContentResolver; each call makes a new ContentFetcher for the Uri,
     * and this is the path LocalUriLoader from build uses.
     */
    @Override
    public DataFetcher createFetcher(Uri uri) {
        return new fetchers.ContentFetcher((ContentResolver) this.wrapped, uri, 1);
    }

    /**
     * Resumes the wrapped continuation with true on success and false otherwise, so a cancelled
     * task and a failed task look the same to the resumed code.
     */
    @Override
    public void onComplete(Task task) {
        Preconditions.checkParameter(task, "task");
        if (task.isSuccessful()) {
            coroutines.ResumeContinuation cancellableContinuation = (coroutines.ResumeContinuation) this.wrapped;
            cancellableContinuation.resumeWith(true);
        } else {
            coroutines.ResumeContinuation cancellableContinuation = (coroutines.ResumeContinuation) this.wrapped;
            cancellableContinuation.resumeWith(false);
        }
    }

    /**
     * Forwards only the video-complete event, to the callback held in the ad's field v, and does
     * nothing while that field is null.
     */
    @Override
    public void onComplete(MediaView mediaView) {
        MediationNativeAdCallback rtbAdLoadCallback = ((FacebookRtbNativeAd) this.wrapped).v;
        if (rtbAdLoadCallback != null) {
            rtbAdLoadCallback.onVideoComplete();
        }
    }

    /**
     * Both connection callbacks forward straight to the wrapped h_2 instance.
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        ((com.google.android.gms.common.api.internal.h_2) this.wrapped).w();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.h_2) this.wrapped).onConnectionSuspended(cause);
    }

    /**
     * Kind 18 instance: after checking name and context, it leaves view creation entirely to the
     * wrapped Factory2.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        Preconditions.checkArgument(name, "name");
        Preconditions.checkArgument(context, "context");
        return ((LayoutInflater.Factory2) this.wrapped).onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }


    @Override
    public void onVolumeChange(MediaView mediaView, float volumePercentage) {
    }

    /**
     * Schedules on the wrapped SyncRepo a ListenTask that holds this instance, the query and the
     * completion callback.
     */
    @Override
    public void startListening(queries.QueryDescriptor query, sync.ListenTag tag, sync.SyncCallback hashCallback, sync.SyncCallback completion) {
        sync.ListenTask task = new sync.ListenTask(this, query, completion);
        ((sync.SyncRepo) this.wrapped).schedule(task);
    }

    @Override
    public void stopListening(queries.QueryDescriptor query) {
    }

    /**
     * Returns the next byte as 0 to 255, or -1 at the end of the stream, straight from the wrapped
     * InputStream; readUInt16 builds on it.
     */
    @Override
    public int readByte() throws IOException {
        return ((InputStream) this.wrapped).read();
    }

    /**
     * Wraps NativeAds.render and skips it when nothing changed. Each parameter owns a 3-bit group
     * of changed (masks 14, 112, 896, 7168). When the caller left a group at zero, the composer is
     * asked, and the group gets 4, 32, 256 or 2048 if the argument changed and 2, 16, 128 or 1024
     * if it did not. Example: if all four are unchanged, dirty holds 2+16+128+1024 = 1170, and
     * with bits 1 and 4096 also clear, dirty & 5851 equals 1170, so a skipping composer jumps to
     * the end.
     */
    public void NativeAdsContent(AdVisibility shouldShowAds, String nativeAdsAdUnitID, modifiers.LayoutModifier modifier, int nativeAdViewHeight, runtime.ComposerHandle composer, int changed) {
        Preconditions.checkParameter(shouldShowAds, "shouldShowAds");
        Preconditions.checkParameter(nativeAdsAdUnitID, "nativeAdsAdUnitID");
        Preconditions.checkParameter(modifier, "modifier");
        composer.startGroup(-1697127470);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(shouldShowAds) ? 4 : 2);
        }

        if ((changed & 112) == 0) {
            dirty |= composer.changed(nativeAdsAdUnitID) ? 32 : 16;
        }

        if ((changed & 896) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }

        if ((changed & 7168) == 0) {
            dirty |= composer.changedInt(nativeAdViewHeight) ? 2048 : 1024;
        }

        if ((dirty & 5851) == 1170 && composer.isSkipping()) {
            composer.skipToEnd();
        } else {
            // Only the four parameter groups are passed on, together with NativeAds.changedFlags
            // shifted up to bit 12 and above.
            nativeads.NativeAds.render(shouldShowAds, nativeAdsAdUnitID, modifier, nativeAdViewHeight, composer, (dirty & 14 | dirty & 112 | dirty & 896 | dirty & 7168) | nativeads.NativeAds.changedFlags << 12);
        }

        // When endGroup returns a restart scope, it receives a lambda holding this instance, the
        // same arguments and the original changed value.
        RestartScope updateScope = composer.endGroup();
        if (updateScope != null) {
            updateScope.block = new lambdas.RestartLambda(this, shouldShowAds, nativeAdsAdUnitID, modifier, nativeAdViewHeight, changed, 16);
        }
    }

    /**
     * Skips up to n bytes and returns how many were skipped; a negative n skips nothing.
     * InputStream.skip can return 0 without being at the end, so one byte is then read to tell a
     * stall from the end of the stream. Example: with n 100, skip returns 60 and then 0, the read
     * gets a byte, and the loop goes on with 39 left.
     */
    @Override
    public long skip(long n) throws IOException {
        if (n < 0L) {
            return 0L;
        } else {
            long skipped = n;

            while (skipped > 0L) {
                InputStream skip = (InputStream) this.wrapped;
                long skipAmount = skip.skip(skipped);
                if (skipAmount <= 0L) {
                    if (skip.read() == -1) {
                        break;
                    }

                    --skipped;
                } else {
                    skipped -= skipAmount;
                }
            }

            return n - skipped;
        }
    }

    @Override
    public void visitEnum(names.SymbolName name, names.ClassId enumClassId, names.SymbolName enumEntryName) {
    }

    /**
     * Each of the five log methods passes its arguments unchanged to every entry of Logger.trees
     * in array order; an empty array logs nothing.
     */
    public void logVerbose(String message, Object... args) {
        CallbackWrapper[] trees;
        int count = (trees = Logger.trees).length;

        for (int index = 0; index < count; ++index) {
            CallbackWrapper tree = trees[index];
            tree.logVerbose(message, args);
        }

    }

    public void logDebug(String message, Object... args) {
        CallbackWrapper[] trees;
        int count = (trees = Logger.trees).length;

        for (int index = 0; index < count; ++index) {
            CallbackWrapper tree = trees[index];
            tree.logDebug(message, args);
        }

    }

    public void logInfo(String message, Object... args) {
        CallbackWrapper[] trees;
        int count = (trees = Logger.trees).length;

        for (int index = 0; index < count; ++index) {
            CallbackWrapper tree = trees[index];
            tree.logInfo(message, args);
        }

    }

    public void logException(Exception exception, Object... args) {
        CallbackWrapper[] trees;
        int count = (trees = Logger.trees).length;

        for (int index = 0; index < count; ++index) {
            CallbackWrapper tree = trees[index];
            tree.logException(exception, args);
        }

    }

    public void logWarning(String message, Object... args) {
        CallbackWrapper[] trees;
        int count = (trees = Logger.trees).length;

        for (int index = 0; index < count; ++index) {
            CallbackWrapper tree = trees[index];
            tree.logWarning(message, args);
        }

    }


    /**
     * A non-empty event string is stored in field a unless the zzlf flag read through zzbe is
     * true. The event code then picks what is posted on the zzcaj.zze executor through zzx. Codes
     * 8152, 8153 and 8155 each post a named event with an empty map. 8157 clears a, b and e
     * without posting. 8160 to 8162 post a failed-to-open event carrying the code under error, and
     * any other code posts nothing.
     */
    @Override
    public void zza(zzfvh gmsgEvent) {
        zzz adOverlay = (zzz) this.wrapped;
        adOverlay.getClass();
        if (!TextUtils.isEmpty(gmsgEvent.zzb()) && !((Boolean) zzbe.zzc().zza(zzbcn.zzlf)).booleanValue()) {
            adOverlay.a = gmsgEvent.zzb();
        }

        switch (gmsgEvent.zza()) {
            case 8152: {
                HashMap map = new HashMap();
                zzcaj.zze.execute(new zzx(adOverlay, "onLMDOverlayOpened", map));
                break;
            }
            case 8153: {
                HashMap map = new HashMap();
                zzcaj.zze.execute(new zzx(adOverlay, "onLMDOverlayClicked", map));
                break;
            }
            case 8155: {
                HashMap map = new HashMap();
                zzcaj.zze.execute(new zzx(adOverlay, "onLMDOverlayClose", map));
                break;
            }
            case 8157:
                adOverlay.a = null;
                adOverlay.b = null;
                adOverlay.e = false;
                break;
            case 8160:
            case 8161:
            case 8162: {
                HashMap map = new HashMap();
                // Example: code 8161 produces the map {error=8161}.
                map.put("error", String.valueOf(gmsgEvent.zza()));
                zzcaj.zze.execute(new zzx(adOverlay, "onLMDOverlayFailedToOpen", map));
            }
        }

    }
}
