package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import tuple.Tuple3;

/**
 * Packs a start year, an end year and a third value into a Tuple3. Mode 0 expects AccountSettings
 * as the third value, mode 1 an Integer.
 */
public final class AccountCalendarBuilder extends SuspendLambda implements Bg.p_2 {
    public int endYear;
    public final int mode;
    /**
     * Typed as Object so one field can hold the third value of either mode.
     */
    public Object settings;
    public int startYear;

    public AccountCalendarBuilder(int arity, int mode, Continuation completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object c(Object arg0, Object arg1, Object arg2, Object arg3) {
        switch (mode) {
            case 0: {
                // Year arguments are narrowed with intValue, so a Long outside int range wraps.
                int startYear = ((Number) arg0).intValue();
                int endYear = ((Number) arg1).intValue();
                AccountSettings settings = (AccountSettings) arg2;
                Continuation completion = (Continuation) arg3;
                // Arity 4 counts the three values plus the continuation. A fresh instance keeps
                // calls independent.
                AccountCalendarBuilder builder = new AccountCalendarBuilder(4, 0, completion);
                builder.startYear = startYear;
                builder.endYear = endYear;
                builder.settings = settings;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                int startYear2 = ((Number) arg0).intValue();
                int endYear2 = ((Number) arg1).intValue();
                // A non-Integer third value fails here with ClassCastException.
                Integer settings2 = (Integer) arg2;
                Continuation completion2 = (Continuation) arg3;
                AccountCalendarBuilder builder2 = new AccountCalendarBuilder(4, 1, completion2);
                builder2.startYear = startYear2;
                builder2.endYear = endYear2;
                builder2.settings = settings2;
                return builder2.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        CoroutineSingletons tmpOut;
        switch (mode) {
            case 0: {
                tmpOut = CoroutineSingletons.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.R(arg0);
                return new Tuple3(new Integer(this.startYear), new Integer(this.endYear), (AccountSettings) this.settings);
            }
            default: {
                tmpOut = CoroutineSingletons.COROUTINE_SUSPENDED;
                android.support.v4.media.session.a_2.R(arg0);
                return new Tuple3(new Integer(this.startYear), new Integer(this.endYear), (Integer) this.settings);
            }
        }
    }
}
