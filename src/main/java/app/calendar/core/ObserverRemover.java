package app.calendar.core;

import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import compose.DisposableResult;

/**
 * Dispose handle that removes the observer from the owner. Every kind does the same removal.
 */
public final class ObserverRemover implements DisposableResult {
    public final int kind;
    public final v_2 owner;
    public final t_2 observer;

    public ObserverRemover(v_2 owner, t_2 observer, int i10) {
        this.kind = i10;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                this.owner.l().l1(this.observer);
                return;
            default:
                this.owner.l().l1(this.observer);
                return;
        }
    }
}
