/*
 * Value holding a tab page list and the selected index, with equality, hashing and text built from
 * both fields.
 */
package app.calendar.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class YearTabRowUiData {
    public final List pageList;
    public final int selectedIndex;

    /**
     * Takes an ArrayList but keeps it only as a List; equality then depends on element-wise list
     * equality.
     */
    public YearTabRowUiData(ArrayList pageList, int selectedIndex) {
        this.pageList = pageList;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearTabRowUiData)) {
            return false;
        }
        YearTabRowUiData other = (YearTabRowUiData) obj;
        if (Intrinsics.areEqual(this.pageList, other.pageList) && this.selectedIndex == other.selectedIndex) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a page list hashing to 10 with selectedIndex 2 gives 10 * 31 + 2 = 312.
        return (this.pageList.hashCode() * 31) + this.selectedIndex;
    }

    @Override
    public final String toString() {
        return "YearActionsPageScrollableTabRowUiData(pageList=" + this.pageList + ", selectedIndex=" + this.selectedIndex + ")";
    }
}
