/*
 * Resumption state for the static CalendarRepository.buildCalendar. Between steps its fields hold
 * the cell list and an iterator over it, the current cell, a Calendar, three day maps and four
 * flags.
 */
package app.calendar.data;

import com.velrobex.calendardatamodel.model.CalCell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildCalendarContinuation extends ContinuationImpl {
    public ArrayList cells;
    public Iterator cellIterator;
    public Calendar calendar;
    public CalCell cell;
    public Map dayMapA;
    public Map dayMapB;
    public Map dayMapC;
    public boolean navBack;
    public boolean navForward;
    public boolean toastOrigin;
    public boolean triggerScroll;
    public Object result;
    public CalendarRepository savedRepository;
    public final CalendarRepository repository;
    public int label;

    public BuildCalendarContinuation(CalendarRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // Passes null for all five value arguments; only the repository and this object are passed
        // in.
        return CalendarRepository.buildCalendar(this.repository, null, null, null, null, null, this);
    }
}
