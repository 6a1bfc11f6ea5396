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

import base.Pair;
import base.Unit;

import continuations.Continuation;

import intrinsics.CoroutineSuspendMarker;

import coroutineimpl.SuspendLambda;

/**
 * Maps a (DataResult, EventList) pair to a Success, Failure or Loading state for the long-weekend
 * view.
 */
public final class LongWeekendResultCoroutine extends SuspendLambda implements Function2 {
    public final EventRepository repository;
    public final String searchKey;
    public final List events;
    public final boolean isRefresh;
    public Object scope;

    public LongWeekendResultCoroutine(EventRepository eventRepository, String str, List list, boolean z, Continuation continuation) {
        super(2, continuation);
        this.repository = eventRepository;
        this.searchKey = str;
        this.events = list;
        this.isRefresh = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        List list = this.events;
        boolean z = this.isRefresh;
        LongWeekendResultCoroutine longWeekendResultCoroutine = new LongWeekendResultCoroutine(this.repository, this.searchKey, list, z, continuation);
        // The pair is stored in scope, which invokeSuspend casts back. invoke always sets it
        // through create before running.
        longWeekendResultCoroutine.scope = obj;
        return longWeekendResultCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LongWeekendResultCoroutine) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.R(obj);
        Pair pair = (Pair) this.scope;
        DataResult dataResult = (DataResult) pair.first;
        EventList eventList = (EventList) pair.second;
        // Branches on the status ordinal, so reordering that enum changes the mapping. Any ordinal
        // other than 0, 1 or 2 throws NoWhenBranchMatchedException.
        int ordinal = dataResult.status.ordinal();
        if (ordinal == 0) {
            LongWeekendYear longWeekendYear = (LongWeekendYear) dataResult.data;
            // Null data at ordinal 0 still yields Failure, with the same resource message as an
            // error that has no text. Success carries isRefresh and the paired event list.
            return longWeekendYear != null ? new Success(new LongWeekendInfo(longWeekendYear, ((CalendarRepository) ((CalendarDataSource) this.repository.dataSource)).getEventsSource()), this.isRefresh, eventList) : new Failure(new ResourceMessage(2131951992));
        } else if (ordinal == 1) {
            Throwable th = dataResult.exception;
            String localizedMessage;
            Message message;
            // The exception's localized text is shown when present. A null exception or null
            // message falls back to the resource message.
            if (th != null && (localizedMessage = th.getLocalizedMessage()) != null) {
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
