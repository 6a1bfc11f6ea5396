/*
 * Coroutine step that turns a month and its day map into filled calendar cells. The constructor
 * fixes the year range, the account settings, the target cell list and a mode. invoke makes a
 * fresh copy holding the given month and day map and runs invokeSuspend at once. That method packs
 * the years, settings and month into a Tuple4 and passes it with the day map to
 * CellFactory.applyDayMap. It then hands that result and the cell list to CellFactory.fillCells
 * and returns what comes back. Both mode branches run identical code.
 */
package app.calendar.data;

import cells.CellFactory;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import tuple.Tuple4;

public final class CalCellSetLoader extends SuspendLambda implements Function3 {
    /**
     * Passed on to every copy invoke creates, so all of them give the same list object to
     * fillCells.
     */
    public final ArrayList cells;
    public Map dayMap;
    public final int endYear;
    public final int mode;
    public CalMonth month;
    public final AccountSettings settings;
    public final int startYear;

    public CalCellSetLoader(int startYear, int endYear, AccountSettings settings, ArrayList cells, Continuation completion, int mode) {
        super(3, completion);
        this.mode = mode;
        this.startYear = startYear;
        this.endYear = endYear;
        this.settings = settings;
        this.cells = cells;
    }

    @Override
    public final Object invoke(Object month, Object dayMap, Object completion) {
        // Both modes build the same copy and differ only in the mode they carry. Here the month comes
        // first and the day map second, the reverse of CalMonthBuilder.
        switch (mode) {
            case 0: {
                CalCellSetLoader loader = new CalCellSetLoader(startYear, endYear, settings, cells, (Continuation) completion, 0);
                // On an instance built by the constructor alone, month and dayMap stay null; only
                // copies made by invoke have them set.
                loader.month = (CalMonth) month;
                loader.dayMap = (Map) dayMap;
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                CalCellSetLoader loader = new CalCellSetLoader(startYear, endYear, settings, cells, (Continuation) completion, 1);
                loader.month = (CalMonth) month;
                loader.dayMap = (Map) dayMap;
                return loader.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                return CellFactory.fillCells(CellFactory.applyDayMap(new Tuple4(this.startYear, this.endYear, this.settings, this.month), this.dayMap), this.cells);
            }
            default: {
                ResultKt.throwOnFailure(result);
                return CellFactory.fillCells(CellFactory.applyDayMap(new Tuple4(this.startYear, this.endYear, this.settings, this.month), this.dayMap), this.cells);
            }
        }
    }
}
