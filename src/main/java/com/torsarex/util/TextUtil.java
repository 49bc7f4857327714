package com.torsarex.util;

import android.text.TextUtils;

import java.util.List;

public final class TextUtil {

  private TextUtil() {
  }

  /**
   * Joins the content guidance notes of a video into one line, e.g. "Violence, Language".
   */
  public static String concatGuidanceDescription(List<String> guidance) {
    return TextUtils.join(", ", guidance);
  }
}
