package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics' tracker: it tracks nothing.
 */
public final class Tracker {
}
