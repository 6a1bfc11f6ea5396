/*
 * Immutable result holder that pairs a ResourceStatus with optional data and an exception, and is
 * compared, hashed and printed by all three fields.
 */
package app.calendar.data;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceWrapper {
    /**
     * Shared factory instance, so callers build SUCCESS and ERROR values with the matching null
     * field already set.
     */
    public static final ResourceCompanion Companion = new ResourceCompanion();
    public final Object data;
    public final Exception exception;
    public final ResourceStatus status;

    public ResourceWrapper(ResourceStatus status, Object data, Exception exception) {
        this.status = status;
        this.data = data;
        this.exception = exception;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceWrapper)) {
            return false;
        }
        ResourceWrapper other = (ResourceWrapper) obj;
        // Status is compared by reference, while data and exception use Intrinsics.areEqual, so
        // two nulls match and non-null values defer to their own equals.
        if (this.status != other.status || !Intrinsics.areEqual(this.data, other.data) || !Intrinsics.areEqual(this.exception, other.exception)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null data or exception adds 0, so with both null the result is status.hashCode() *
        // 961; a null status throws here.
        int hashCode = this.status.hashCode() * 31;
        int partialHash = (hashCode + (this.data == null ? 0 : this.data.hashCode())) * 31;
        return partialHash + (this.exception != null ? this.exception.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "DataResult(status=" + this.status + ", data=" + this.data + ", exception=" + this.exception + ")";
    }
}
