/*
 * A single static list field, null until something assigns it, that any code in the process can
 * read or replace directly.
 */
package com.velrobex.yunocalendar.revamp.initializer;

import java.util.ArrayList;

import crashreporting.CrashReportingHelper;

/** Process-wide list of the crash-reporting helpers that the crash-reporting initializer registers. */
public final class CrashReportingHelpers {
    public static ArrayList<CrashReportingHelper> helpers;
}
