package com.midevex.walldualphotoframes;

/**
 * State of the frame editor that outlives its activity: the frame last chosen in its chooser, and
 * when and how often a picture was saved (the after-save dialog reads both).
 */
public final class FrameState {
    /**
     * Holds a drawable resource id, not a list position.
     */
    public static int selectedFrame;
    public static long lastSaveTime;
    public static int saveCount;
}
