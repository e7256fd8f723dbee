package com.midevex.walldualphotoframes;

/** Enum used to identify the tracker that needs to be used for tracking operations. */
public enum TrackerId {
  /**
   * Enum constants resolve by name through valueOf, so renaming one breaks any lookup that uses
   * the old name.
   */
  APP_TRACKER,
  GLOBAL_TRACKER,
  ECOMMERCE_TRACKER
}
