/*
 * Holds the state of a paused call to the static CalendarRepository.getMonthData, keeping the
 * event map, the cell list, an iterator with its current cell, a Calendar and four flags across
 * the pause.
 */
package app.calendar.data;

import com.velrobex.calendardatamodel.model.CalCell;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public final class MonthDataContinuation extends ContinuationBase {

    public CalendarRepository savedRepository;

    public Map eventMap;

    public ArrayList cellList;

    /**
     * Because the iterator is held here together with cell, its position in the cell list survives
     * a pause and resume.
     */
    public Iterator iterator;

    public CalCell cell;

    public Calendar calendar;

    public boolean savedFlag;

    public boolean pendingFlag;

    public boolean heldFlag;

    public boolean keptFlag;

    public Object result;

    public int label;

    public final CalendarRepository repository;

    public MonthDataContinuation(CalendarRepository calendarRepository, ContinuationHandle continuation) {
        super(continuation);
        this.repository = calendarRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null, and the repository and this continuation are
        // passed with them.
        return CalendarRepository.getMonthData(this.repository, null, null, null, this);
    }
}
