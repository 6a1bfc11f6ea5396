package app.calendar.core;

import java.util.ArrayList;
import java.util.List;

import jvm.Preconditions;

/**
 * Value object whose equality and hash both use pageList and selectedIndex.
 */
public final class YearTabRowUiData {
    public final List pageList;
    public final int selectedIndex;

    public YearTabRowUiData(ArrayList arrayList, int i) {
        this.pageList = arrayList;
        this.selectedIndex = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YearTabRowUiData)) {
            return false;
        }
        YearTabRowUiData yearTabRowUiData = (YearTabRowUiData) obj;
        if (Preconditions.areEqual(this.pageList, yearTabRowUiData.pageList) && this.selectedIndex == yearTabRowUiData.selectedIndex) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if pageList is null. A list hash of 2 with index 3 gives 2 *
        // 31 + 3 = 65.
        return (this.pageList.hashCode() * 31) + this.selectedIndex;
    }

    @Override
    public final String toString() {
        return "YearActionsPageScrollableTabRowUiData(pageList=" + this.pageList + ", selectedIndex=" + this.selectedIndex + ")";
    }
}
