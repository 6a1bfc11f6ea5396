// Stand-in for the analytics SDK's measurement interface (renamed): the calls that
// app.analytics.ForwardingAnalyticsService forwards. The SDK hands in the implementation.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsService {

    void logEvent(String origin, String name, Bundle params);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void setUserProperty(String origin, String name, Bundle params);

    List getConditionalUserProperties(String origin, String prefix);

    int getMaxUserProperties(String origin);

    void beginExposure(String adUnitId);

    void endExposure(String adUnitId);

    long generateEventId();

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getAppInstanceId();

    String getAppId();

    void setDefaultParameters(Bundle params);
}
