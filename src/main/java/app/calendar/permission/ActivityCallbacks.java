/*
 * Two-method callback: one call for a granted permission and one for a denial.
 */
package app.calendar.permission;

/** What a screen does once a permission it asked for is granted, or denied. */
public interface ActivityCallbacks {
    void onAction();

    void onPermissionDenied();
}
