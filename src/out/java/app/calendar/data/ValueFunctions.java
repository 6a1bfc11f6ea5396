/*
 * Three ready-made one-argument functions share this class and branch on kind. Kind 0 turns a
 * Number into the text of its int value. Kind 1 sums the hash codes of a list of notes. Any other
 * kind sets fields d and a to true and b to false on the builder it receives, then returns Unit.
 */
package app.calendar.data;

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueFunctions extends Lambda implements Function1 {
    public static final ValueFunctions intToString = new ValueFunctions(1, 0);
    public static final ValueFunctions notesHashSum = new ValueFunctions(1, 1);
    public static final ValueFunctions jsonConfig = new ValueFunctions(1, 2);
    // Selects which of the functions above this instance performs
    public final int kind;

    public ValueFunctions(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        int sum = 0;
        switch (this.kind) {
            case 0:
                // Narrows to int first, so 3.9 gives "3" and 4294967297L gives "1".
                return String.valueOf(((Number) value).intValue());
            case 1: {
                Iterable<CalendarNotesRoom> notes = (List) value;
                Intrinsics.checkNotNullParameter(notes, "it");
                for (CalendarNotesRoom note : notes) {
                    // int addition wraps on overflow, and an empty list gives 0.
                    sum = note.hashCode() + sum;
                }
                return Integer.valueOf(sum);
            }
            default: {
                zi.f_2 builder = (zi.f_2) value;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.d = true;
                builder.b = false;
                builder.a = true;
                return Unit.INSTANCE;
            }
        }
    }
}
