package eventcalendar;

import functions.Function1;
import functions.Function2;

import calendarstate.UiState;

import runtime.ListState;
import runtime.State;

import coroutines.CoroutineScope;

import com.velrobex.calendardatamodel.model.CalMonth;

import logging.Logger;

import base.Unit;

import continuations.Continuation;

import intrinsics.CoroutineSuspendMarker;

import coroutineimpl.SuspendLambda;

/**
 * Logs the visibility state, then reports position and visibility through the two callbacks,
 * depending on the list state and autoScrollEnabled.
 */
public final class AutoScrollVisibilityCoroutine extends SuspendLambda implements Function2 {
    public final State visibleState;
    public final UiState uiState;
    public final Function1 onPositionChanged;
    public final boolean autoScrollEnabled;
    public final Function1 onVisibilityChanged;
    public final ListState listState;

    public AutoScrollVisibilityCoroutine(State state, UiState uiState2, Function1 function1, boolean z, Function1 function12, ListState listState2, Continuation continuation) {
        super(2, continuation);
        this.visibleState = state;
        this.uiState = uiState2;
        this.onPositionChanged = function1;
        this.autoScrollEnabled = z;
        this.onVisibilityChanged = function12;
        this.listState = listState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 function1 = this.onVisibilityChanged;
        ListState listState2 = this.listState;
        // Each start builds a new instance with the same captured fields. The scope argument is
        // not kept.
        return new AutoScrollVisibilityCoroutine(this.visibleState, this.uiState, this.onPositionChanged, this.autoScrollEnabled, function1, listState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AutoScrollVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.R(obj);
        StringBuilder sb = new StringBuilder();
        sb.append("LaunchedEffect _isAutoScrollToEventListButtonVisible: ");
        sb.append(this.visibleState.getValue());
        sb.append("  ");
        sb.append("scrollToPosition: " + android.support.v4.media.a_2.n(this.listState) + "  ");
        // A null selection logs month and year as "null".
        CalMonth calMonth = (CalMonth) this.uiState.calendar.selection.value;
        Integer num = null;
        Integer intCopy = calMonth != null ? new Integer(calMonth.getMonth()) : null;
        sb.append("InteractivePagerChildUiCalendarMonth " + intCopy + " ");
        CalMonth calMonth2 = (CalMonth) this.uiState.calendar.selection.value;
        if (calMonth2 != null) {
            num = new Integer(calMonth2.getYear());
        }
        sb.append(num);
        Logger.log(sb.toString());
        Boolean bool = Boolean.TRUE;
        // If n of the list state is positive, both callbacks run, and visibility is forced to true
        // when auto-scroll is on. If it is zero or less, only enabled auto-scroll reports true;
        // otherwise nothing is invoked.
        if (android.support.v4.media.a_2.n(this.listState) > 0.0f) {
            this.onPositionChanged.invoke(this.visibleState.getValue());
            Function1 function1 = this.onVisibilityChanged;
            if (!this.autoScrollEnabled) {
                function1.invoke(this.visibleState.getValue());
            } else {
                function1.invoke(bool);
            }
        } else if (this.autoScrollEnabled) {
            this.onVisibilityChanged.invoke(bool);
        }
        return Unit.INSTANCE;
    }
}
