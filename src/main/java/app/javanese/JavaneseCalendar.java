/*
 * Static holder of the pasaran names, the day-count epoch and a truncation helper.
 */
package app.javanese;

import java.util.Calendar;

/** Shared pieces of the Javanese reckoning: the pasaran names, the day count's epoch and the integer part. */
public final class JavaneseCalendar {
    /** The five-day week, in the order of days counted from the epoch. */
    public static final String[] pasaran = {"Pahing", "Pon", "Wage", "Kliwon", "Legi"};

    /**
     * Mutable, and null until it is assigned.
     */
    public static Calendar epoch;

    private JavaneseCalendar() {
    }

    /** The integer part, toward zero (with a small tolerance for floating error). */
    public static double intPart(double value) {
        // Values within 1e-7 of an integer snap to it: 2.99999999 gives 3, and -2.99999999 gives
        // -3.
        if (value < -0.0000001) {
            return Math.ceil(value - 0.0000001);
        }
        return Math.floor(value + 0.0000001);
    }
}
