/*
 * Computes one of two float bounds for a ListScrollState, chosen by variant: variant 0 gives the
 * current position plus the current item's offset, and any other variant gives the last item
 * index, or Integer.MAX_VALUE when the list is reversed.
 */
package app.scroll;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollBoundLambda extends Lambda<Float> implements Function0<Float> {
    public final int variant;
    public final ListScrollState listState;

    public ScrollBoundLambda(ListScrollState listState, int variant) {
        super(0);
        this.variant = variant;
        this.listState = listState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Float invoke() {
        switch (this.variant) {
            case 0:
                Integer offset = listState.items[listState.index].getOffset();
                // A null offset counts as 0.
                return Float.valueOf(listState.getPosition() + (float) (offset != null ? offset.intValue() : 0));
            default:
                if (listState.reverse) {
                    return Float.valueOf((float) Integer.MAX_VALUE);
                }
                int itemCount = listState.getItemCount() - 1;
                // An empty list gives -1 here, which is raised to 0.
                if (true ^ (itemCount >= 0)) {
                    itemCount = 0;
                }
                return Float.valueOf(itemCount);
        }
    }
}
