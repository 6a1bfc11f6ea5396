package com.google.common.util.concurrent;

import java.util.ArrayList;

import crashreporting.CrashReportingHelper;

/** Process-wide list of the crash-reporting helpers that the crash-reporting initializer registers. */
public final class p_2 {
    public static ArrayList<CrashReportingHelper> e;
}
