/*
 * Turns a ListScrollState into a plain list of four values for Compose state saving, through the
 * single shared SAVER instance.
 */
package app.scroll;

import androidx.compose.runtime.saveable.SaverScope;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListStateSaver extends Lambda<Object> implements Function2<SaverScope, ListScrollState, Object> {
    /**
     * Arity 2 matches the two parameters of invoke.
     */
    public static final ListStateSaver SAVER = new ListStateSaver(2);

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(SaverScope saverScope, ListScrollState state) {
        Intrinsics.checkNotNullParameter(saverScope, "$this$listSaver");
        Intrinsics.checkNotNullParameter(state, "it");
        // Values go in a fixed order: item count, visible count, first index boxed as Float, then
        // the reverse flag; e.g. 10 items, 4 visible, index 2.0, not reversed gives [10, 4, 2.0,
        // false].
        return CollectionsKt.listOf(Integer.valueOf(state.getItemCount()), Integer.valueOf(state.visibleCount()), Float.valueOf(state.firstIndex), Boolean.valueOf(state.reverse));
    }

    public ListStateSaver(int arity) {
        super(arity);
    }
}
