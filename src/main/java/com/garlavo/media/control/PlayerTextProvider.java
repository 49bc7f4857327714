/*
 * Looks up presentation strings by key, first asking an optional replaceable TextProvider and then
 * falling back to bundled Android string resources. A static table, filled once when the class
 * loads, maps each key constant to a resource id. The provider set through setDefault is shared by
 * every caller. getString(Context) only fetches the Resources and delegates to
 * getString(Resources).
 */
package com.garlavo.media.control;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.garlavo.media.R;

/**
 * {@code PlayerTextProvider} provide texts for presentations.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class PlayerTextProvider {

  public static final String NL_ADVERTISEMENTSTOP = "nl.player.advertisementstop";

  public static final String NL_CLOSEDCAPTIONNAME = "nl.player.closedcaptionname";

  public static final String NL_CONNECTION = "nl.player.connection";

  public static final String NL_ERROR = "nl.player.error";

  public static final String NL_LIVE = "nl.player.live";

  public static final String NL_LOADING = "nl.player.loading";

  public static final String NL_MESSAGE = "nl.player.message";

  public static final String NL_MULTIAUDIOE = "nl.player.multiaudio";

  public static final String NL_QUALITY = "nl.player.quality";

  public static final String NL_RETRY = "nl.player.retry";

  public static final String NL_SEEKGROUPSEPARATOR = "nl.player.seekgroupseparator";

  public static final String NL_SELECTORAUDIOSTREAMTITLEFORMAT = "nl.player.selectoraudiostreamtitleformat";

  public static final String NL_SELECTORBITRATEAUTO = "nl.player.selectorbitrateauto";

  public static final String NL_SELECTORBITRATESUFFIX = "nl.player.selectorbitratesuffix";

  public static final String NL_SUBTITLE = "nl.player.subtitle";

  public static final String NL_SUBTITLESOFF = "nl.player.subtitlesoff";

  public static final String NL_VISITADVERTISER = "nl.player.visitadvertiser";

  private static ArrayMap<String, Integer> sMapping = new ArrayMap<String, Integer>();

  // Null until setDefault is called; while null, every lookup goes straight to the resource table.
  private static TextProvider sProvider;

  static {
    sMapping.put(NL_LOADING, R.string.M_LOADING);
    sMapping.put(NL_LIVE, R.string.M_LIVE);
    sMapping.put(NL_MESSAGE, R.string.M_MESSAGE);
    sMapping.put(NL_ERROR, R.string.M_ERROR);
    sMapping.put(NL_RETRY, R.string.M_RETRY);
    sMapping.put(NL_CONNECTION, R.string.M_CONNECTION);
    sMapping.put(NL_ADVERTISEMENTSTOP, R.string.M_ADVERTISEMENT_STOP);
    sMapping.put(NL_SELECTORBITRATEAUTO, R.string.M_SELECTOR_BITRATE_AUTO);
    sMapping.put(NL_SELECTORBITRATESUFFIX, R.string.M_SELECTOR_BITRATE_SUFFIX);
    sMapping.put(NL_SELECTORAUDIOSTREAMTITLEFORMAT, R.string.M_SELECTOR_AUDIO_STREAM_TITLE_FORMAT);
    sMapping.put(NL_SEEKGROUPSEPARATOR, R.string.M_SEEK_GROUP_SEPARATOR);
    sMapping.put(NL_VISITADVERTISER, R.string.M_AD_STITCHER_SEE_MORE);
    sMapping.put(NL_SUBTITLESOFF, R.string.M_CC_SUBTITLES_OFF);
    sMapping.put(NL_CLOSEDCAPTIONNAME, R.string.M_CLOSEDCAPTION_NAME);
    sMapping.put(NL_MULTIAUDIOE, R.string.M_MULTIAUDIO);
    sMapping.put(NL_SUBTITLE, R.string.M_SUBTITLE);
    sMapping.put(NL_QUALITY, R.string.M_QUALITY);
  }

  public static String getString(final Context context,
                                 final String key) {
    return getString(context.getResources(), key);
  }

  public static String getString(final Resources res,
                                 final String key) {
    // Provider first, resources second: a provider answer of null or "" counts as missing, so for
    // NL_LIVE the M_LIVE resource text is returned instead.
    String value = null;

    if (sProvider != null) {
      value = sProvider.getString(key);
    }

    if (TextUtils.isEmpty(value)) {
      // An unmapped key skips the resource step, so the result is the provider's answer as
      // returned: null, or "" if the provider gave an empty string.
      Integer id = sMapping.get(key);
      if (id != null) {
        value = res.getString(id);
      }
    }

    return value;
  }

  // Replaces the provider for all later lookups; passing null removes the override.
  public static void setDefault(final TextProvider provider) {
    sProvider = provider;
  }

  /**
   * The interface for text providing.
   */
  public interface TextProvider {

    /**
     * Returning null or an empty string lets the bundled resource text be used instead.
     */
    String getString(String key);

  }

}
