/*
 * Immutable snapshot of one month's view data: year, month, cell items, week-number labels, an
 * event map and account settings. Equality, hashing and text all cover the six fields, and the
 * constructor rejects null for each reference field.
 */
package app.calendar.data;

import checks.Preconditions;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import hashing.HashCodes;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MonthState {
    public final AccountSettings accountSettings;
    public final List calendarCellItemList;
    public final int month;
    public final Map yunoEventListMap;
    public final List weekNumberLabelList;
    public final int year;

    /**
     * The four reference arguments are checked before any field is set, so a failed check leaves
     * no partly built object; year and month accept any int.
     */
    public MonthState(int year, int month, List calendarCellItemList, List weekNumberLabelList, Map yunoEventListMap, AccountSettings accountSettings) {
        Preconditions.checkNotNullParameter(calendarCellItemList, "calendarCellItemList");
        Preconditions.checkNotNullParameter(weekNumberLabelList, "weekNumberLabelList");
        Preconditions.checkNotNullParameter(yunoEventListMap, "yunoEventListMap");
        Preconditions.checkNotNullParameter(accountSettings, "accountSettings");
        this.year = year;
        this.month = month;
        this.calendarCellItemList = calendarCellItemList;
        this.weekNumberLabelList = weekNumberLabelList;
        this.yunoEventListMap = yunoEventListMap;
        this.accountSettings = accountSettings;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthState)) {
            return false;
        }
        MonthState monthState = (MonthState) other;
        // The two ints compare by value and the rest go through Intrinsics.areEqual, so the lists
        // and the map count as equal whenever their own equals says so.
        if (this.year != monthState.year || this.month != monthState.month || !Intrinsics.areEqual(this.calendarCellItemList, monthState.calendarCellItemList) || !Intrinsics.areEqual(this.weekNumberLabelList, monthState.weekNumberLabelList) || !Intrinsics.areEqual(this.yunoEventListMap, monthState.yunoEventListMap) || !Intrinsics.areEqual(this.accountSettings, monthState.accountSettings)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Starts from (year * 31 + month) * 31 (year 1 and month 2 give 1023) and feeds that
        // through HashCodes.addHash with the cell list, then the label list. It then adds the map
        // hash, multiplies by 31 and adds the settings hash.
        return this.accountSettings.hashCode() + ((this.yunoEventListMap.hashCode() + HashCodes.addHash(HashCodes.addHash(((this.year * 31) + this.month) * 31, 31, this.calendarCellItemList), 31, this.weekNumberLabelList)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        // Fields appear in constructor-argument order, each as name=value, with a closing
        // parenthesis at the end.
        StringBuilder builder = new StringBuilder("InteractiveCalendarMonthData(year=");
        builder.append(this.year);
        builder.append(", month=");
        builder.append(this.month);
        builder.append(", calendarCellItemList=");
        builder.append(this.calendarCellItemList);
        builder.append(", weekNumberLabelList=");
        builder.append(this.weekNumberLabelList);
        builder.append(", yunoEventListMap=");
        builder.append(this.yunoEventListMap);
        builder.append(", accountSettings=");
        builder.append(this.accountSettings);
        builder.append(")");
        return builder.toString();
    }
}
