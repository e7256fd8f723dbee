/*
 * Groups attribute id arrays by styleable. All values are literals except galleryItemAttrs, which
 * takes its single entry from the platform attribute table.
 */
package com.midevex.walldualphotoframes;

/**
 * IDs for styled attributes.
 */
public final class StyleableIds {
  /**
   * final fixes only the array references; any caller can still overwrite the elements.
   */
  public static final int[] attrsFirst = { 2130771968, 2130771969, 2130771970 };
  public static final int[] cropImageAttrs = { 2130772001, 2130772002, 2130772003 };
  public static final int[] attrsThird = { 2130771971, 2130771972,
      2130771973, 2130771974, 2130771975,
      2130771976, 2130771977,
      2130771978, 2130771979,
      2130771980, 2130771981, 2130771982,
      2130771983, 2130771984 };
  public static final int[] galleryItemAttrs = { android.R.attr.galleryItemBackground };
  public static final int[] attrsFifth = { 2130771985
      , 2130771986
      , 2130771987
      , 2130771988
      , };
  public static final int[] attrsSixth = { 2130771989,
  		2130771990
  		, 2130771991
  		, 2130771992
  		, 2130771993
  		, 2130771994
  		, 2130771995
  		, 2130771996
  		, 2130771997
  		, 2130771998
  		, 2130771999
  };

}
