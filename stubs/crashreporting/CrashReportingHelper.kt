// Stand-in for the crash-reporting helper (Firebase Crashlytics), which cannot be had here: it reports
// nothing.
package crashreporting

class CrashReportingHelper
