/*
 * UiState carrying loaded tab-row data, compared and hashed by that data alone.
 */
package app.calendar.core;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState implements UiState {
    public final YearTabRowUiData data;

    public SuccessState(YearTabRowUiData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((SuccessState) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through areEqual, this requires data to be non-null.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
