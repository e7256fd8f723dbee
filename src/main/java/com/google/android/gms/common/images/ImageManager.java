/*
 * Declares a final class with no methods; it holds one static constant object, one static set
 * shared across instances, and per-instance context, handler, executor and maps.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.hy;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    static final Object a = new Object();
    static HashSet b = new HashSet();
    Context c;
    Handler d;
    ExecutorService e;
    b f;
    hy g;
    Map h;
    Map i;
}
