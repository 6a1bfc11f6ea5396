/*
 * A multi-role holder: kind, set by each constructor, chooses how the three untyped slots are
 * read, and methods cast the slots without checking kind. In kind 2 it relays custom-event
 * interstitial callbacks to a mediation listener. In kind 1 it captures an Intent's data, action
 * and type for toString. Other roles encode objects through per-class encoder maps, query and
 * batch-insert a local database, post lifecycle events to a Handler, and keep a
 * SharedPreferences-backed ID store that resets itself after a restore.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.x_2;

import async.ResultCallback;

import check.NullChecks;

import codec.CodecConfig;

import collection.CompactMap;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.firebase.encoders.EncodingException;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import compat.ContextHelper;

import descriptor.ClassifierInfo;

import dispatch.DispatchTask;

import encoder.BaseEncoder;
import encoder.ObjectValueEncoder;

import options.DefaultOptions;
import options.OptionSet;

import pipeline.StageSink;
import pipeline.StageSource;

import store.BoundQuery;
import store.LocalDatabase;
import store.QueryExecutor;

import stream.EncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TaggedHolder implements CustomEventInterstitialListener {
    // Selects which role this holder plays
    public final int kind;
    /**
     * kind is read only in toString; every other method assumes the slots were filled by the
     * matching constructor.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Kind 2 keeps the outer adapter in third and the inner adapter in first. onAdLoaded reports
     * third, while the other callbacks report first.
     */
    public TaggedHolder(CustomEventAdapter outerAdapter, CustomEventAdapter adapter, MediationInterstitialListener listener) {
        kind = 2;
        this.third = outerAdapter;
        this.first = adapter;
        this.second = listener;
    }

    /**
     * The encoder is looked up by the value's exact runtime class in the map in first. A null
     * value writes nothing, and a class with no entry throws EncodingException naming the class.
     */
    public void encode(Object value, ByteArrayOutputStream stream) throws IOException {
        Map encoders;
        EncoderContext context = new EncoderContext(stream, encoders = (Map) this.first, (Map) second, (ObjectValueEncoder) third);
        if (value != null) {
            BaseEncoder encoder = (ObjectValueEncoder) encoders.get(value.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
            }
            encoder.encode(value, context);
        }
    }

    /**
     * Binds id to the single placeholder. Because the match uses LIKE, % or _ in id act as
     * wildcards, and LIMIT 1 keeps at most one row. The query runs through QueryExecutor with a
     * fresh CancellationSignal, and callback receives the result.
     */
    public Object findById(String id, ResultCallback callback) {
        BoundQuery query = BoundQuery.acquire(1, "SELECT * FROM CalendarNotesRoom WHERE id LIKE ? LIMIT 1");
        query.bindString(1, id);
        CancellationSignal signal = new CancellationSignal();
        QueryTask task = new QueryTask(this, query, 4);
        return QueryExecutor.execute((LocalDatabase) first, signal, task, callback);
    }

    /**
     * Must be called off the main thread. If insertAll throws, setTransactionSuccessful is
     * skipped, but endTransaction still runs in finally.
     */
    public void saveAll(ArrayList list) {
        LocalDatabase db = (LocalDatabase) this.first;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((InsertAdapter) second).insertAll(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Any earlier task is run synchronously before it is replaced, so the previous event is
     * delivered before the new one. The new task goes to the front of the Handler's queue.
     */
    public void postDispatch(androidx.lifecycle.n_2 event) {
        DispatchTask last = (DispatchTask) this.third;
        if (last != null) {
            last.run();
        }
        DispatchTask task = new DispatchTask((x_2) first, event);
        this.third = task;
        ((Handler) second).postAtFrontOfQueue(task);
    }

    /**
     * All removals are collected in one editor, and commit writes them synchronously, so the key
     * set is read before any change is applied.
     */
    public synchronized void removeWithPrefix(String prefix) {
        SharedPreferences.Editor editor = ((SharedPreferences) first).edit();
        for (String key : ((SharedPreferences) first).getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    /**
     * Clears the in-memory map, then deletes instance-ID files from the no-backup directory, or
     * from the files directory when that directory is missing. It then clears every preference.
     */
    public synchronized void deleteAll() {
        ((CompactMap) third).clear();
        Context context = (Context) this.second;
        File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);
        for (File file : (noBackupFilesDir == null || !noBackupFilesDir.isDirectory() ? context.getFilesDir()
                : noBackupFilesDir).listFiles()) {
            if (file.getName().startsWith("com.google.InstanceId")) {
                file.delete();
            }
        }
        ((SharedPreferences) first).edit().clear().commit();
    }

    /**
     * Each callback logs and then forwards to the mediation listener in second.
     */
    @Override
    public void onAdClicked() {
        zzm.zze("Custom event adapter called onAdClicked.");
        ((MediationInterstitialListener) second).onAdClicked((CustomEventAdapter) first);
    }

    @Override
    public void onAdClosed() {
        zzm.zze("Custom event adapter called onAdClosed.");
        ((MediationInterstitialListener) second).onAdClosed((CustomEventAdapter) first);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        zzm.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) second).onAdFailedToLoad((CustomEventAdapter) first, errorCode);
    }

    @Override
    public void onAdLeftApplication() {
        zzm.zze("Custom event adapter called onAdLeftApplication.");
        ((MediationInterstitialListener) second).onAdLeftApplication((CustomEventAdapter) first);
    }

    @Override
    public void onAdLoaded() {
        // Reports the outer adapter kept in third instead of first.
        zzm.zze("Custom event adapter called onReceivedAd.");
        ((MediationInterstitialListener) second).onAdLoaded((CustomEventAdapter) third);
    }

    @Override
    public void onAdOpened() {
        zzm.zze("Custom event adapter called onAdOpened.");
        ((MediationInterstitialListener) second).onAdOpened((CustomEventAdapter) first);
    }

    @Override
    public String toString() {
        // Only kind 1 gets a custom form, and null parts are left out. For example, an intent
        // carrying only action "VIEW" prints "NavDeepLinkRequest{ action=VIEW }". Every other kind
        // falls back to Object.toString.
        switch (kind) {
            case 1:
                {
                    StringBuilder builder = new StringBuilder("NavDeepLinkRequest{");
                    Uri uri = (Uri) this.first;
                    if (uri != null) {
                        builder.append(" uri=");
                        builder.append(String.valueOf(uri));
                    }
                    String action = (String) this.second;
                    if (action != null) {
                        builder.append(" action=");
                        builder.append(action);
                    }
                    String mimeType = (String) this.third;
                    if (mimeType != null) {
                        builder.append(" mimetype=");
                        builder.append(mimeType);
                    }
                    String s = builder.append(" }").toString();
                    NullChecks.expressionNotNull(s, "sb.toString()");
                    return s;
                }
            default:
                return super.toString();
        }
    }

    public TaggedHolder(Serializable first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so postDispatch posts to the
     * thread that built this holder.
     */
    public TaggedHolder(androidx.lifecycle.LifecycleOwner provider) {
        kind = 5;
        NullChecks.parameterNotNull(provider, "provider");
        first = new x_2(provider);
        second = new Handler();
    }

    @Override
    public void onAdFailedToLoad(AdError e) {
        zzm.zze("Custom event adapter called onFailedToReceiveAd.");
        ((MediationInterstitialListener) second).onAdFailedToLoad((CustomEventAdapter) first, e);
    }

    public TaggedHolder(AppRoomDatabase db) {
        kind = 0;
        this.first = db;
        second = new InsertAdapter(db, 1);
        new EntityStatement(db, false, 4);
        third = new SqlStatement(db, 6);
    }

    /**
     * Any of data, action or type may be null; toString then omits that part.
     */
    public TaggedHolder(Intent intent) {
        kind = 1;
        Uri data = intent.getData();
        String action = intent.getAction();
        String type = intent.getType();
        first = data;
        second = action;
        third = type;
    }

    public TaggedHolder(ClassifierInfo classifier, List arguments, TaggedHolder outer) {
        kind = 3;
        NullChecks.parameterNotNull(classifier, "classifierDescriptor");
        NullChecks.parameterNotNull(arguments, "arguments");
        this.first = classifier;
        this.second = arguments;
        this.third = outer;
    }

    /**
     * Kind 8 builds the instance-ID store and keeps the Context in second for deleteAll. All other
     * kinds get the application context and default options.
     */
    public TaggedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                {
                    third = new CompactMap(0);
                    this.second = context;
                    first = context.getSharedPreferences("com.google.android.gms.appid", 0);
                    File noBackupFilesDir = ContextHelper.getNoBackupFilesDir(context);
                    File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
                    // The marker lives in the no-backup directory, which Android excludes from
                    // backup, so it is absent after a restore even when the preferences come back.
                    // Creating it makes the reset below run at most once per missing marker.
                    if (!file.exists()) {
                        try {
                            // Stored IDs without the no-backup marker came from a restore; reset them
                            if (file.createNewFile() && !((SharedPreferences) first).getAll().isEmpty()) {
                                deleteAll();
                                // An explicit broadcast to the GcmReceiver class in this app's
                                // package, with CMD set to RST.
                                Intent intent = new Intent("com.google.android.gms.iid.InstanceID");
                                intent.putExtra("CMD", "RST");
                                intent.setClassName(context, "com.google.android.gms.gcm.GcmReceiver");
                                context.sendBroadcast(intent);
                            }
                        } catch (IOException e) {
                            if (Log.isLoggable("InstanceID/Store", 3)) {
                                String s = String.valueOf(e.getMessage());
                                if (s.length() != 0) {
                                    "Error creating file in no backup dir: ".concat(s);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                // Holding the application context avoids keeping a reference to a shorter-lived
                // context that was passed in.
                first = context.getApplicationContext();
                this.second = DefaultOptions.INSTANCE;
                third = new OptionSet();
                return;
        }
    }

    /**
     * Kind 7 holds two immutable empty lists, and third stays null.
     */
    public TaggedHolder() {
        kind = 7;
        first = Collections.emptyList();
        second = Collections.emptyList();
    }

    /**
     * The slot order is reversed here: sink in first, config in second, source in third.
     */
    public TaggedHolder(StageSource source, CodecConfig config, StageSink sink) {
        kind = 4;
        this.third = source;
        this.second = config;
        this.first = sink;
    }
}
