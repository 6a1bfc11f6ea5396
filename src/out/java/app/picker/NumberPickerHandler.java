/*
 * Drives a NumberPickerView from handler messages. The kind 0 handler, on the given looper, keeps
 * polling the scroller through message 1 until it stops, then starts a snap scroll and posts
 * message 2 with the old and new index. Message 2 calls NumberPickerView.a with those arguments.
 * The kind 1 handler treats message 2 the same way and message 3 by requesting a layout.
 */
package app.picker;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

public final class NumberPickerHandler extends Handler {
    // 0: scroll/refresh handler on a worker looper, 1: main-thread handler
    public final int kind;
    public final NumberPickerView picker;

    public NumberPickerHandler(NumberPickerView picker) {
        this.kind = 1;
        this.picker = picker;
    }

    public NumberPickerHandler(NumberPickerView picker, Looper looper) {
        super(looper);
        this.kind = 0;
        this.picker = picker;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                int what = msg.what;
                NumberPickerView pickerView = this.picker;
                if (what == 1) {
                    boolean isFinished = pickerView.T.isFinished();
                    Object payload = msg.obj;
                    if (isFinished) {
                        int duration = 0;
                        int newIndex;
                        // With b1 non-zero a snap scroll starts; with b1 zero no scroll runs,
                        // duration stays 0 and the index is taken straight from c1.
                        if (pickerView.b1 != 0) {
                            if (pickerView.N0 == 0) {
                                pickerView.m(1);
                            }
                            int offset = pickerView.b1;
                            // Snap to whichever neighbouring item is closer
                            if (offset < (-pickerView.W0) / 2) {
                                int distance = pickerView.W0 + offset;
                                // Example: with W0 90 and b1 -60, -60 is below -45, so the scroll
                                // covers 30, duration is 30*300/90 = 100, the scroller runs for
                                // 300 ms and the index is read at c1+30. With b1 -30 it scrolls by
                                // -30 instead, again with duration 100.
                                duration = (int) (((pickerView.W0 + offset) * 300.0f) / pickerView.W0);
                                pickerView.T.startScroll(0, pickerView.c1, 0, distance, duration * 3);
                                newIndex = pickerView.j(pickerView.c1 + pickerView.W0 + pickerView.b1);
                            } else {
                                duration = (int) ((-offset * 300.0f) / pickerView.W0);
                                pickerView.T.startScroll(0, pickerView.c1, 0, offset, duration * 3);
                                newIndex = pickerView.j(pickerView.c1 + pickerView.b1);
                            }
                            pickerView.postInvalidate();
                        } else {
                            pickerView.m(0);
                            newIndex = pickerView.j(pickerView.c1);
                        }
                        int previousIndex = pickerView.z;
                        // The change message carries the old index z and the new index and is
                        // delayed by twice the snap duration, which is 0 when no scroll ran; R
                        // decides whether K0 or J0 receives it.
                        Message changeMsg = NumberPickerView.g(payload, 2, previousIndex, newIndex);
                        if (pickerView.R) {
                            pickerView.K0.sendMessageDelayed(changeMsg, duration * 2);
                        } else {
                            pickerView.J0.sendMessageDelayed(changeMsg, duration * 2);
                        }
                    } else {
                        // The scroller is still moving, so it polls again after 32 ms with a fresh
                        // message carrying the same payload.
                        if (pickerView.N0 == 0) {
                            pickerView.m(1);
                        }
                        pickerView.J0.sendMessageDelayed(NumberPickerView.g(payload, 1, 0, 0), 32L);
                    }
                } else if (what == 2) {
                    NumberPickerView.a(pickerView, msg.arg1, msg.arg2, msg.obj);
                }
                return;

            default:
                // The base Handler runs first; then message 2 is handled as on the kind 0 path,
                // message 3 requests a layout, and any other code does nothing.
                super.handleMessage(msg);
                int action = msg.what;
                NumberPickerView np = this.picker;
                if (action != 2) {
                    if (action == 3) {
                        np.requestLayout();
                    }
                } else {
                    NumberPickerView.a(np, msg.arg1, msg.arg2, msg.obj);
                }
                return;
        }
    }
}
