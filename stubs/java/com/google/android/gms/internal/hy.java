package com.google.android.gms.internal;

/**
 * Stand-in for a Google Play services internal type that ImageManager declares a field of; empty.
 */
public final class hy {
}
