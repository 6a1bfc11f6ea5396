/*
 * A bare three-constant enum; the constants carry no fields or behavior.
 */
package app.calendar.data;

/** What a ResourceWrapper holds: data, an error, or nothing yet. */
public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
