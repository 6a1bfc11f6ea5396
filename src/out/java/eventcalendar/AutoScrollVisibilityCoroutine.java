/*
 * Suspend lambda that logs the visible state, a_2.n(listState) and the selected calendar month and
 * year, then reports to two callbacks. Which callbacks run, and with what values, depends on that
 * a_2.n value and on autoScrollEnabled. create copies all six captured values into a fresh
 * instance bound to the new continuation, and invoke runs it at once; the body never suspends.
 */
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

import coroutineimpl.SuspendLambda;

import kotlin.ResultKt;

public final class AutoScrollVisibilityCoroutine extends SuspendLambda implements Function2 {
    public final State visibleState;
    public final UiState uiState;
    public final Function1 onPositionChanged;
    public final boolean autoScrollEnabled;
    public final Function1 onVisibilityChanged;
    public final ListState listState;

    public AutoScrollVisibilityCoroutine(State visibleState, UiState uiState, Function1 onPositionChanged, boolean autoScrollEnabled, Function1 onVisibilityChanged, ListState listState, Continuation continuation) {
        super(2, continuation);
        this.visibleState = visibleState;
        this.uiState = uiState;
        this.onPositionChanged = onPositionChanged;
        this.autoScrollEnabled = autoScrollEnabled;
        this.onVisibilityChanged = onVisibilityChanged;
        this.listState = listState;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AutoScrollVisibilityCoroutine(this.visibleState, this.uiState, this.onPositionChanged, this.autoScrollEnabled, this.onVisibilityChanged, this.listState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AutoScrollVisibilityCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StringBuilder sb = new StringBuilder();
        sb.append("LaunchedEffect _isAutoScrollToEventListButtonVisible: ");
        sb.append(this.visibleState.getValue());
        sb.append("  ");
        sb.append("scrollToPosition: " + android.support.v4.media.a_2.n(this.listState) + "  ");
        // selection.value may be null; the month and the year are then logged as "null".
        CalMonth calMonth = (CalMonth) this.uiState.calendar.selection.value;
        Integer year = null;
        Integer month = calMonth != null ? new Integer(calMonth.getMonth()) : null;
        sb.append("InteractivePagerChildUiCalendarMonth " + month + " ");
        CalMonth calMonthForYear = (CalMonth) this.uiState.calendar.selection.value;
        if (calMonthForYear != null) {
            year = new Integer(calMonthForYear.getYear());
        }
        sb.append(year);
        Logger.log(sb.toString());
        // When a_2.n(listState) is above zero, onPositionChanged gets the visible value. For
        // example, with visible false and auto-scroll off, both callbacks receive false; with
        // auto-scroll on, onVisibilityChanged gets TRUE instead.
        if (android.support.v4.media.a_2.n(this.listState) > 0.0f) {
            this.onPositionChanged.invoke(this.visibleState.getValue());
            if (!this.autoScrollEnabled) {
                this.onVisibilityChanged.invoke(this.visibleState.getValue());
            } else {
                this.onVisibilityChanged.invoke(Boolean.TRUE);
            }
        } else if (this.autoScrollEnabled) {
            this.onVisibilityChanged.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
