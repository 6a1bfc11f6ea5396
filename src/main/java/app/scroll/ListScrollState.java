/*
 * Immutable snapshot of a list's scroll state; every field is final and set once by the
 * constructor. The items array is stored as passed, not copied, and getItemCount reads its length.
 */
package app.scroll;

/**
 * Scroll state of a list: its items, the current item (index) and its scroll position, the first
 * visible index, how many items show, and whether the list runs reversed.
 */
public final class ListScrollState {
    public final Item[] items;
    public final int index;
    /**
     * A float, so it can hold a fractional index.
     */
    public final float firstIndex;
    public final boolean reverse;
    private final float position;
    private final int visibleCount;

    /**
     * The parameter order puts position before firstIndex, unlike the field declarations.
     */
    public ListScrollState(Item[] items, int index, float position, float firstIndex, int visibleCount, boolean reverse) {
        this.items = items;
        this.index = index;
        this.position = position;
        this.firstIndex = firstIndex;
        this.visibleCount = visibleCount;
        this.reverse = reverse;
    }

    public int getItemCount() {
        return items.length;
    }

    public int visibleCount() {
        return visibleCount;
    }

    public float getPosition() {
        return position;
    }

    /** One item of the list; its offset is null until it is measured. */
    public static final class Item {
        /**
         * Boxed so that it can be null.
         */
        private final Integer offset;

        public Item(Integer offset) {
            this.offset = offset;
        }

        public Integer getOffset() {
            return offset;
        }
    }
}
