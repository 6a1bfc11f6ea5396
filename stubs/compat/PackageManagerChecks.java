// Stand-in: androidx.core's PackageManagerCompat checks for unused-app restrictions under a renamed name.
package compat;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

public final class PackageManagerChecks {
    private PackageManagerChecks() {
    }

    /** API 30 and up always have the feature; below, a verifier app must handle the auto-revoke screen. */
    public static boolean isRestrictionFeatureAvailable(PackageManager packageManager) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || getVerifierPackage(packageManager) != null;
    }

    /** The first app that handles the auto-revoke settings screen, or null. */
    public static String getVerifierPackage(PackageManager packageManager) {
        // This takes the first app that handles the screen. Androidx counts only apps that hold
        // the package-verification-agent permission, and below API 30 it also needs API 23 or up.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS").setData(android.net.Uri.fromParts("package", "com.example", null)), 0);
        return apps.isEmpty() ? null : apps.get(0).activityInfo.packageName;
    }
}
