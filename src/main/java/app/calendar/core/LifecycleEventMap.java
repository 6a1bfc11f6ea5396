package app.calendar.core;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {
    // Maps each lifecycle event to the case index used by switch statements over it.
    public static final int[] EVENT_CASES;

    static {
        // Sized from the runtime event count; an event left unset stays 0 and so reaches a
        // switch's default branch.
        int[] switchMap = new int[Lifecycle.Event.values().length];
        try {
            // If this event constant is missing at runtime, the catch leaves its slot at 0.
            switchMap[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        EVENT_CASES = switchMap;
    }
}
