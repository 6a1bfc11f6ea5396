package app.calendar.data;

import cells.CellFactory;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import tuple.Tuple4;

/**
 * Builds a Tuple4 of year range, settings and month, applies the day map to it, then fills the
 * shared cells list.
 */
public final class CalCellSetLoader extends SuspendLambda implements Function3 {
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
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Both modes build the same copy and differ only in the mode they carry. Here arg0 is the
        // month and arg1 the day map, the reverse of CalMonthBuilder.
        switch (mode) {
            case 0: {
                AccountSettings accountSettings = settings;
                ArrayList arrayList = cells;
                CalCellSetLoader calCellSetLoader = new CalCellSetLoader(startYear, endYear, accountSettings, arrayList, (Continuation) arg2, 0);
                calCellSetLoader.month = (CalMonth) arg0;
                calCellSetLoader.dayMap = (Map) arg1;
                return calCellSetLoader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                AccountSettings accountSettings2 = settings;
                ArrayList arrayList2 = cells;
                CalCellSetLoader calCellSetLoader2 = new CalCellSetLoader(startYear, endYear, accountSettings2, arrayList2, (Continuation) arg2, 1);
                calCellSetLoader2.month = (CalMonth) arg0;
                calCellSetLoader2.dayMap = (Map) arg1;
                return calCellSetLoader2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        CoroutineSingletons tmpOut;
        // The two branches run identical code, so mode does not change the result.
        switch (mode) {
            case 0: {
                tmpOut = CoroutineSingletons.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.R(arg0);
                // The day map is applied before the cells are filled. cells is the list passed to
                // the constructor, and every copy reuses that same list.
                return CellFactory.fillCells(CellFactory.applyDayMap(new Tuple4(this.startYear, this.endYear, this.settings, this.month), this.dayMap), this.cells);
            }
            default: {
                tmpOut = CoroutineSingletons.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.R(arg0);
                return CellFactory.fillCells(CellFactory.applyDayMap(new Tuple4(this.startYear, this.endYear, this.settings, this.month), this.dayMap), this.cells);
            }
        }
    }
}
