/*
 * Holds eight shared one-argument actions, each a singleton of arity 1 whose kind, 0 to 7, selects
 * a branch of invoke. Kinds 0, 6 and 7 only cast and null-check their argument, a BirthdayEvent or
 * a TabPage. Kinds 1 and 2 run the same statements on an m1.f_2 receiver. Kinds 3, 4 and 5 each
 * set the b field of a B2.I_2 receiver to true, so constants in each group behave alike.
 */
package app.calendar.core;

import app.calendar.tabs.TabPage;
import app.events.BirthdayEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndexedAction extends Lambda<Object> implements Function1<Object, Object> {
    public static final IndexedAction EVENT_BIRTHDAY = new IndexedAction(1, 0);
    public static final IndexedAction CONSTRAIN_AS_A = new IndexedAction(1, 1);
    public static final IndexedAction CONSTRAIN_AS_B = new IndexedAction(1, 2);
    public static final IndexedAction NAVIGATE_A = new IndexedAction(1, 3);
    public static final IndexedAction NAVIGATE_B = new IndexedAction(1, 4);
    public static final IndexedAction NAVIGATE_C = new IndexedAction(1, 5);
    public static final IndexedAction TAB_PAGE_A = new IndexedAction(1, 6);
    public static final IndexedAction TAB_PAGE_B = new IndexedAction(1, 7);
    /**
     * kind is fixed at construction, and any value outside 0 to 6 takes the default TabPage
     * branch.
     */
    public final int kind;

    /**
     * arity goes to Lambda unchanged, and every shared constant passes 1 to match invoke's single
     * parameter.
     */
    public IndexedAction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 must be of the type the chosen branch casts to, or a ClassCastException is thrown.
        // Every branch returns the same Unit.INSTANCE value.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((BirthdayEvent) p0, "yunoEventBirthday");
                return Unit.INSTANCE;
            case 1:
                // Three values read from the receiver's c field are paired with its g, d and f
                // fields. Then b and a each receive a new m1.s_2, wrapping r_2.b and r_2.d
                // respectively.
                m1.f_2 b2 = (m1.f_2) p0;
                Intrinsics.checkNotNullParameter(b2, "$this$constrainAs");
                m1.g_2 action2 = b2.c;
                m1.i_2 t2 = action2.e;
                l3.F_2.W(b2.g, t2);
                m1.j_2 t1 = action2.b;
                l7.d_2.K(b2.d, t1);
                m1.j_2 t22 = action2.d;
                l7.d_2.K(b2.f, t22);
                m1.r_2 aseq = m1.r_2.b;
                m1.s_2 block = new m1.s_2(aseq);
                b2.b(block);
                m1.r_2 bseq = m1.r_2.d;
                m1.s_2 seq = new m1.s_2(bseq);
                b2.a(seq);
                return Unit.INSTANCE;
            case 2:
                // Same sequence as kind 1, statement for statement.
                m1.f_2 b22 = (m1.f_2) p0;
                Intrinsics.checkNotNullParameter(b22, "$this$constrainAs");
                m1.g_2 action3 = b22.c;
                m1.i_2 t23 = action3.e;
                l3.F_2.W(b22.g, t23);
                m1.j_2 t12 = action3.b;
                l7.d_2.K(b22.d, t12);
                m1.j_2 t24 = action3.d;
                l7.d_2.K(b22.f, t24);
                m1.r_2 aseq2 = m1.r_2.b;
                m1.s_2 block2 = new m1.s_2(aseq2);
                b22.b(block2);
                m1.r_2 bseq2 = m1.r_2.d;
                m1.s_2 seq2 = new m1.s_2(bseq2);
                b22.a(seq2);
                return Unit.INSTANCE;
            case 3:
                B2.I_2 navigate = (B2.I_2) p0;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                navigate.b = true;
                return Unit.INSTANCE;
            case 4:
                B2.I_2 navigate2 = (B2.I_2) p0;
                Intrinsics.checkNotNullParameter(navigate2, "$this$navigate");
                navigate2.b = true;
                return Unit.INSTANCE;
            case 5:
                B2.I_2 navigate3 = (B2.I_2) p0;
                Intrinsics.checkNotNullParameter(navigate3, "$this$navigate");
                navigate3.b = true;
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((TabPage) p0, "tabPage");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((TabPage) p0, "tabPage");
                return Unit.INSTANCE;
        }
    }
}
