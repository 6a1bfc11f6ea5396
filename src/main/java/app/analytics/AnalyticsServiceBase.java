/*
 * Abstract AnalyticsService with no members of its own; ForwardingAnalyticsService extends it.
 */
package app.analytics;

import measurement.AnalyticsService;

public abstract class AnalyticsServiceBase implements AnalyticsService {}
