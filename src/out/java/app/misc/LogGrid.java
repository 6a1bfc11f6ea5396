/*
 * A general-purpose holder with three untyped slots whose meaning is set by the constructor that
 * built it. Each method casts the slots to the types its role expects, so calling a method from a
 * different role fails with a ClassCastException. One role is a tile grid, with Tile[][] in first,
 * that can be cleared, searched for empty cells and indexed. Another is a tagged logger that
 * writes to a LogSink. Others are a per-thread value store published through an AtomicReference,
 * setters and getters over a DrawHost's state, a change check chained through parent holders, and
 * a link-result listener.
 */
package app.misc;

import android.content.Context;
import android.os.Build;
import android.view.Choreographer;
import android.widget.FrameLayout;

import backnav.Api33BackHandler;
import backnav.Api34BackHandler;

import callbacks.TaggedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzx;
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase;

import frame.FrameTask;

import gfx.DrawHost;
import gfx.Layer;
import gfx.Surface;

import grid.Position;
import grid.Tile;

import links.LinkBuilder;
import links.LinkError;
import links.LinkListener;

import logging.LogSink;

import runtime.ThreadInfo;
import runtime.ValueHolder;

import share.LinkResult;

import state.StateValue;

import threadmap.ThreadMaps;
import threadmap.ThreadValueMap;

import unit.Direction;
import unit.Scale;

import util.Ordinals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LogGrid implements LinkListener {
    /**
     * Only first is final; setLayer replaces second and setCurrent replaces third on the main
     * thread.
     */
    public final Object first;
    public Object second;
    public Object third;

    public LogGrid(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Column count is read from row 0, so the grid is treated as rectangular; a zero-row grid
     * returns before tiles[0] is touched.
     */
    public void clearTiles() {
        int i = 0;
        while (true) {
            Tile[][] tiles = (Tile[][]) first;
            if (i >= tiles.length) {
                return;
            }
            for (int j = 0; j < tiles[0].length; j++) {
                tiles[i][j] = null;
            }
            i++;
        }
    }

    /**
     * Formatting and writing happen only when isEnabled passes. A non-null exception adds its full
     * stack trace after a newline, and the line is written at level 1 as "second: text".
     */
    public void logFailure(String message, Exception e, Object... args) {
        if (isEnabled()) {
            String text = format(message, args);
            if (e != null) {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                text = text + "\n" + writer.toString();
            }
            ((LogSink) first).write(1, second + ": " + text);
        }
    }

    /**
     * Unlike logFailure, there is no isEnabled check and e must be non-null; the result is written
     * at level 4.
     */
    public void logThrowable(String message, Throwable e) {
        String text = format(message);
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        text = text + "\n" + writer.toString();
        ((LogSink) first).write(4, second + ": " + text);
    }

    /**
     * The main thread reads third directly, with no lock. Other threads read the current map
     * snapshot without locking and get null when their thread id has no entry.
     */
    public Object getCurrent() {
        long id = Thread.currentThread().getId();
        Object value;
        if (id == ThreadInfo.mainId) {
            value = this.third;
        } else {
            ThreadValueMap map = (ThreadValueMap) ((AtomicReference) first).get();
            int index = map.indexOf(id);
            value = index >= 0 ? map.values[index] : null;
        }
        return value;
    }

    /**
     * Cells are scanned row by row. For example, a 2x2 grid with only [0][1] filled yields (0,0),
     * (1,0), (1,1) in that order.
     */
    public ArrayList emptyPositions() {
        ArrayList list = new ArrayList<>();
        int i = 0;
        while (true) {
            Tile[][] tiles = (Tile[][]) first;
            if (i >= tiles.length) {
                return list;
            }
            for (int j = 0; j < tiles[0].length; j++) {
                if (tiles[i][j] == null) {
                    list.add(new Position(i, j));
                }
            }
            i++;
        }
    }

    public Surface getSurface() {
        return ((DrawHost) third).state.surface;
    }

    /**
     * Returns null, rather than throwing, for a null position or any row or column outside the
     * grid; column bounds come from row 0.
     */
    public Tile tileAt(Position position) {
        if (position != null) {
            int row = position.row;
            if (row >= 0) {
                Tile[][] tiles = (Tile[][]) first;
                if (row < tiles.length) {
                    int column = position.column;
                    if (column >= 0 && column < tiles[0].length) {
                        return tiles[row][column];
                    }
                }
            }
        }
        return null;
    }

    public Scale getScale() {
        return ((DrawHost) third).state.scale;
    }

    public Layer getLayer() {
        return (Layer) second;
    }

    public Direction getDirection() {
        return ((DrawHost) third).state.direction;
    }

    @Override
    public void onFailure(LinkError error) {
        String message = error.message;
    }

    public long getSize() {
        return ((DrawHost) third).state.size;
    }

    /**
     * Identity (==) comparison against the snapshot taken at construction. If this value is
     * unchanged, the answer comes from the parent chain: true if any ancestor changed, false only
     * when all are unchanged or there is no parent.
     */
    public boolean hasChanged() {
        if (((ValueHolder) first).getValue() == third) {
            LogGrid parent = (LogGrid) second;
            if (parent == null || !parent.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when Ordinals.of maps the sink's level to 0 or less.
     */
    public boolean isEnabled() {
        return Ordinals.of(((LogSink) first).level) <= 0;
    }

    public Position randomEmptyPosition() {
        ArrayList list = emptyPositions();
        // Math.random is in [0,1), so the index runs from 0 to size-1. For example, with 3 empty
        // cells and 0.7, floor(2.1) gives index 2. A full grid yields null.
        if (list.size() >= 1) {
            return (Position) list.get((int) Math.floor(Math.random() * list.size()));
        }
        return null;
    }

    /**
     * The text is built from a resource string, the first 4 and first 8 characters of the link,
     * the whole link, a value read from the user in second, and a second resource string, then
     * finished with third as a String. Links shorter than 8 characters make substring throw.
     */
    @Override
    public void onSuccess(LinkResult result) {
        if (result.getLink() != null) {
            String link = result.getLink().toString();
            String shortPrefix = link.substring(0, 4);
            String longPrefix = link.substring(0, 8);
            LinkBuilder builder = LinkBuilder.create();
            Context context = (Context) first;
            builder.append(context.getString(2131953577)).append(shortPrefix).append(longPrefix).append(link).append(((zzx) (FirebaseUser) second).b.a).append(context.getString(2131953570))
                    .finish((String) third);
        }
    }

    /**
     * Other threads lock on second so that two concurrent inserts cannot lose each other's entry.
     * An existing entry is overwritten in its values array. A new id publishes the map returned by
     * with, so getCurrent sees either the old snapshot or the new one.
     */
    public void setCurrent(Object value) {
        long id = Thread.currentThread().getId();
        if (id == ThreadInfo.mainId) {
            this.third = value;
        } else {
            synchronized (second) {
                ThreadValueMap map = (ThreadValueMap) ((AtomicReference) first).get();
                int index = map.indexOf(id);
                if (index >= 0) {
                    map.values[index] = value;
                    return;
                }
                ((AtomicReference) first).set(map.with(id, value));
            }
        }
    }

    public void setSurface(Surface surface) {
        ((DrawHost) this.third).state.surface = surface;
    }

    public void setScale(Scale scale) {
        ((DrawHost) third).state.scale = scale;
    }

    public void setLayer(Layer layer) {
        second = layer;
    }

    public void setDirection(Direction direction) {
        ((DrawHost) third).state.direction = direction;
    }

    public void setSize(long size) {
        ((DrawHost) third).state.size = size;
    }

    /**
     * String.format runs only when args are given, so a message containing % with no args is
     * passed through unchanged. For example, prefix "Net", message "x=%d" and arg 5 give "Net -
     * x=5".
     */
    public String format(String message, Object... args) {
        if (args.length > 0) {
            message = String.format(message, args);
        }
        String prefix = (String) this.third;
        return prefix != null ? prefix + " - " + message : message;
    }

    /**
     * Written at level 3 with no isEnabled check.
     */
    public void logMessage(String message) {
        String text = format(message);
        ((LogSink) first).write(3, second + ": " + text);
    }

    /**
     * The loop over the second grid uses first's dimensions, which match because all three grids
     * are allocated with the same rows and columns.
     */
    public LogGrid(int rows, int columns) {
        first = new Tile[rows][columns];
        second = new Tile[rows][columns];
        this.third = new Tile[rows][columns];
        clearTiles();
        int i = 0;
        while (true) {
            Tile[][] tiles = (Tile[][]) first;
            if (i >= tiles.length) {
                return;
            }
            for (int j = 0; j < tiles[0].length; j++) {
                ((Tile[][]) second)[i][j] = null;
            }
            i++;
        }
    }

    public LogGrid(AppRoomDatabase db) {
        first = db;
        second = new InsertAdapter(db, 2);
        new EntityStatement(db, false, 5);
        new SqlStatement(db, 7);
        third = new SqlStatement(db, 8);
    }

    /**
     * Per-thread store: first starts as ThreadMaps.EMPTY, second is a fresh lock object, and the
     * main-thread value in third starts as null.
     */
    public LogGrid() {
        first = new AtomicReference<>(ThreadMaps.EMPTY);
        second = new Object();
    }

    /**
     * On SDK 34 and above first gets Api34BackHandler, on 33 it gets Api33BackHandler, and below
     * 33 it is null.
     */
    public LogGrid(BottomSheetBehavior behavior, FrameLayout container) {
        int sdk = Build.VERSION.SDK_INT;
        first = sdk >= 34 ? new Api34BackHandler() : sdk >= 33 ? new Api33BackHandler() : null;
        second = behavior;
        this.third = container;
    }

    public LogGrid(DrawHost host) {
        this.third = host;
        first = new TaggedCallback(this, 29);
    }

    /**
     * Saves the value at construction; hasChanged compares against this snapshot.
     */
    public LogGrid(StateValue value, LogGrid parent) {
        first = value;
        second = parent;
        third = value.getValue();
    }

    public LogGrid(TaggedCallback callback) {
        first = callback;
        // Choreographer.getInstance returns the calling thread's instance, so this constructor
        // must run on a thread with a Looper.
        second = Choreographer.getInstance();
        third = new FrameTask(this, 1);
    }
}
