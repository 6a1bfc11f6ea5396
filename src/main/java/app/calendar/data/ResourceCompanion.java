/*
 * Static factories for ResourceWrapper: success stores data with a null exception, and error
 * stores the exception with null data.
 */
package app.calendar.data;

public final class ResourceCompanion {

    public static ResourceWrapper success(Object data) {
        return new ResourceWrapper(ResourceStatus.SUCCESS, data, null);
    }

    public static ResourceWrapper error(Exception exc) {
        return new ResourceWrapper(ResourceStatus.ERROR, null, exc);
    }
}
