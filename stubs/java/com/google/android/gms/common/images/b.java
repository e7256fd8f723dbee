package com.google.android.gms.common.images;

/**
 * Stand-in for a Google Play services internal type that ImageManager declares a field of; empty.
 */
final class b {
}
