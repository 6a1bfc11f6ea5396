/*
 * Suspend lambda that logs the position from positionProvider with the selected month and year. It
 * launches a ScrollToEventBlock in the captured coroutine scope only when that position is
 * non-zero and a_2.n(listState) exceeds 200. The body itself never suspends; the scroll runs in
 * the launched child, so this lambda returns Unit at once.
 */
package eventcalendar;

import foundation.Scroller;

import functions.Function0;
import functions.Function2;

import calendarstate.UiState;

import runtime.ListState;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import com.velrobex.calendardatamodel.model.CalMonth;

import logging.Logger;

import base.Unit;

import continuations.Continuation;

import coroutineimpl.SuspendLambda;

import kotlin.ResultKt;

public final class ScrollToEventCoroutine extends SuspendLambda implements Function2 {
    public final Function0 positionProvider;
    public final UiState uiState;
    public final CoroutineScope coroutineScope;
    public final ListState listState;
    public final Scroller scroller;

    public ScrollToEventCoroutine(Function0 positionProvider, UiState uiState, CoroutineScope coroutineScope, ListState listState, Scroller scroller, Continuation continuation) {
        super(2, continuation);
        this.positionProvider = positionProvider;
        this.uiState = uiState;
        this.coroutineScope = coroutineScope;
        this.listState = listState;
        this.scroller = scroller;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new ScrollToEventCoroutine(this.positionProvider, this.uiState, this.coroutineScope, this.listState, this.scroller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollToEventCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StringBuilder sb = new StringBuilder();
        sb.append("LaunchedEffect scrollToCalendarEvent: ");
        // positionProvider is called twice, once for this log and once for the check below, so the
        // logged and tested values come from separate calls.
        Object position = this.positionProvider.invoke();
        StringBuilder sb2 = new StringBuilder(String.valueOf(position));
        sb2.append("  ");
        // When no month is selected, the month and the year are both logged as null.
        CalMonth calMonth = (CalMonth) this.uiState.calendar.selection.value;
        Integer year = null;
        Integer month = calMonth != null ? new Integer(calMonth.getMonth()) : null;
        sb2.append("InteractivePagerChildUiCalendarMonth " + month);
        sb2.append(" ");
        CalMonth calMonthForYear = (CalMonth) this.uiState.calendar.selection.value;
        if (calMonthForYear != null) {
            year = new Integer(calMonthForYear.getYear());
        }
        sb2.append(year);
        Logger.log(sb.append(sb2.toString()).toString());
        // Both conditions are needed: position 3 with a_2.n at 150 only logs, and position 0 never
        // scrolls. The provider's value must be a Number or the cast fails.
        if (((Number) this.positionProvider.invoke()).intValue() != 0 && android.support.v4.media.a_2.n(this.listState) > 200.0f) {
            // The launched block captures scroller and listState, and this lambda does not wait
            // for it to finish.
            CoroutineLauncher.launch(this.coroutineScope, null, null, new ScrollToEventBlock(this.scroller, this.listState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
