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
     * Receives every call unchanged. The constructor does not check it, so a null delegate throws
     * on the first forwarded call.
     */
    public final AnalyticsService delegate;

    public ForwardingAnalyticsService(AnalyticsService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        delegate.logEvent(str, str2, bundle);
    }

    @Override
    public Map getUserProperties(String str, String str2, boolean z) {
        // Returns the delegate's map exactly as given. This class neither copies it nor wraps it.
        return delegate.getUserProperties(str, str2, z);
    }

    @Override
    public void setUserProperty(String str, String str2, Bundle bundle) {
        delegate.setUserProperty(str, str2, bundle);
    }

    @Override
    public List getConditionalUserProperties(String str, String str2) {
        return delegate.getConditionalUserProperties(str, str2);
    }

    @Override
    public int getMaxUserProperties(String str) {
        return delegate.getMaxUserProperties(str);
    }

    @Override
    public void beginExposure(String str) {
        delegate.beginExposure(str);
    }

    @Override
    public void endExposure(String str) {
        delegate.endExposure(str);
    }

    /**
     * Each call asks the delegate, and nothing is cached here, so ids follow the delegate's own
     * sequence.
     */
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
    public void setDefaultParameters(Bundle bundle) {
        // The bundle goes to the delegate as is. Any later change a caller makes to it is not
        // isolated here.
        delegate.setDefaultParameters(bundle);
    }
}
