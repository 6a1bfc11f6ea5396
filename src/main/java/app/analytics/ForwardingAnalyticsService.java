/*
 * Each AnalyticsService method is passed straight to the delegate with the same arguments, and the
 * delegate's result is returned unchanged. The class adds no state, caching or checks of its own.
 * A null delegate is accepted by the constructor and fails with a NullPointerException on the
 * first call.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.AnalyticsService;

/**
 * Forwards every call to the wrapped {@link AnalyticsService}.
 */
public final class ForwardingAnalyticsService extends AnalyticsServiceBase {
    /**
     * The only state. It is public and final, so callers can reach the wrapped service directly,
     * but it cannot be swapped after construction.
     */
    public final AnalyticsService delegate;

    /**
     * Stores the delegate as given, without a null check or copy.
     */
    public ForwardingAnalyticsService(AnalyticsService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    /**
     * Raw Map and List types are returned exactly as the delegate produced them, with no
     * conversion or defensive copy.
     */
    @Override
    public Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public void setUserProperty(String origin, String name, Bundle params) {
        delegate.setUserProperty(origin, name, params);
    }

    @Override
    public List getConditionalUserProperties(String origin, String prefix) {
        return delegate.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public void beginExposure(String adUnitId) {
        delegate.beginExposure(adUnitId);
    }

    @Override
    public void endExposure(String adUnitId) {
        delegate.endExposure(adUnitId);
    }

    @Override
    public long generateEventId() {
        return delegate.generateEventId();
    }

    @Override
    public String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public String getAppId() {
        return delegate.getAppId();
    }

    @Override
    public void setDefaultParameters(Bundle params) {
        delegate.setDefaultParameters(params);
    }
}
