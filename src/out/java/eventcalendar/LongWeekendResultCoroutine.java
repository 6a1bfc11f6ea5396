/*
 * Turns a pair of a DataResult and an EventList into a UI state: Success carrying the long-weekend
 * year and the data source's events source, Failure with a message, or Loading. create puts the
 * incoming pair in resultPair on a fresh copy that also carries the repository, search key, events
 * and refresh flag. invoke then runs that copy at once without suspending.
 */
package eventcalendar;

import functions.Function2;

import app.calendar.data.CalendarDataSource;
import data.CalendarRepository;
import app.calendar.data.DataResult;

import calendarstate.EventList;
import calendarstate.Failure;
import calendarstate.Loading;
import calendarstate.Success;

import longweekend.LongWeekendInfo;

import uitext.Message;
import uitext.ResourceMessage;
import uitext.TextMessage;

import com.velrobex.calendardatamodel.model.longweekend.LongWeekendYear;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import base.Pair;
import base.Unit;

import continuations.Continuation;

import coroutineimpl.SuspendLambda;

public final class LongWeekendResultCoroutine extends SuspendLambda implements Function2 {
    public final EventRepository repository;
    public final String searchKey;
    public final List events;
    public final boolean isRefresh;
    /**
     * Precondition: resultPair must be set, as create does, before invokeSuspend runs, because
     * that method reads pair.first straight away.
     */
    public Object resultPair;

    public LongWeekendResultCoroutine(EventRepository eventRepository, String searchKey, List events, boolean isRefresh, Continuation continuation) {
        super(2, continuation);
        this.repository = eventRepository;
        this.searchKey = searchKey;
        this.events = events;
        this.isRefresh = isRefresh;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LongWeekendResultCoroutine coroutine = new LongWeekendResultCoroutine(this.repository, this.searchKey, this.events, this.isRefresh, continuation);
        // The pair is stored in resultPair, which invokeSuspend casts back. invoke always sets it
        // through create before running.
        coroutine.resultPair = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not a Pair fails this cast before any mapping happens.
        return ((LongWeekendResultCoroutine) create((Pair) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.resultPair;
        DataResult dataResult = (DataResult) pair.first;
        EventList eventList = (EventList) pair.second;
        // The status ordinal picks the branch: 0 can give Success or Failure, 1 gives Failure, 2
        // gives Loading, and any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = dataResult.status.ordinal();
        if (ordinal == 0) {
            LongWeekendYear longWeekendYear = (LongWeekendYear) dataResult.data;
            // Success with null data still becomes a Failure with the fixed resource message. Only
            // non-null data is wrapped, together with isRefresh and the event list from the pair.
            return longWeekendYear != null ? new Success(new LongWeekendInfo(longWeekendYear, ((CalendarRepository) ((CalendarDataSource) this.repository.dataSource)).getEventsSource()), this.isRefresh, eventList) : new Failure(new ResourceMessage(2131951992));
        } else if (ordinal == 1) {
            Throwable error = dataResult.exception;
            String localizedMessage;
            Message message;
            // The exception's localized text is used when present. A null exception or null text
            // falls back to the same resource message as the null-data case.
            if (error != null && (localizedMessage = error.getLocalizedMessage()) != null) {
                message = new TextMessage(localizedMessage);
            } else {
                message = new ResourceMessage(2131951992);
            }
            return new Failure(message);
        } else if (ordinal == 2) {
            return Loading.INSTANCE;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
