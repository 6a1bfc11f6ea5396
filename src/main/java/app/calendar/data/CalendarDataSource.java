/*
 * Adds no members of its own; all of them come from DataSource.
 */
package app.calendar.data;

import base.DataSource;

public interface CalendarDataSource extends DataSource {
}
