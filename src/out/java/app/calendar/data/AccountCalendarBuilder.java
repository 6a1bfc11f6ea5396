/*
 * Coroutine combiner that bundles a start year, an end year and a third value into a Tuple3. mode
 * picks the type of the third value: mode 0 expects AccountSettings and any other mode expects an
 * Integer, and either one is kept in the untyped settings field. c builds a fresh builder of the
 * same mode for each call, copies the inputs into it and runs invokeSuspend at once. invokeSuspend
 * only packs the fields and never suspends.
 */
package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import tuple.Tuple3;

public final class AccountCalendarBuilder extends SuspendLambda implements Bg.p_2 {
    public int endYear;
    /**
     * Set only at construction. Both c and invokeSuspend branch on it, so the cast each one
     * applies must match the values passed in.
     */
    public final int mode;
    public Object settings;
    public int startYear;

    public AccountCalendarBuilder(int arity, int mode, Continuation completion) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object c(Object first, Object second, Object third, Object fourth) {
        switch (mode) {
            case 0: {
                // Number inputs are narrowed with intValue, so a Long beyond int range wraps; for
                // example, 4294967297L becomes 1.
                int startYear = ((Number) first).intValue();
                int endYear = ((Number) second).intValue();
                AccountSettings settings = (AccountSettings) third;
                Continuation completion = (Continuation) fourth;
                AccountCalendarBuilder builder = new AccountCalendarBuilder(4, 0, completion);
                builder.startYear = startYear;
                builder.endYear = endYear;
                builder.settings = settings;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                int startYear = ((Number) first).intValue();
                int endYear = ((Number) second).intValue();
                Integer value = (Integer) third;
                Continuation completion = (Continuation) fourth;
                AccountCalendarBuilder builder = new AccountCalendarBuilder(4, 1, completion);
                builder.startYear = startYear;
                builder.endYear = endYear;
                builder.settings = value;
                return builder.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (mode) {
            case 0: {
                ResultKt.throwOnFailure(result);
                return new Tuple3(new Integer(this.startYear), new Integer(this.endYear), (AccountSettings) this.settings);
            }
            default: {
                ResultKt.throwOnFailure(result);
                return new Tuple3(new Integer(this.startYear), new Integer(this.endYear), (Integer) this.settings);
            }
        }
    }
}
