/*
 * Holds four decoder settings in public fields and converts them to and from a comma-separated
 * text of key:value pairs. fromString routes each recognised key to a parse method, whose private
 * helper keeps the current value when the text is not understood. toString writes the same keys
 * back, so its output can be parsed again. from copies all four fields, and clone and clean are
 * built on it.
 */
package com.garlavo.media.control;

/**
 * {@code MediaStrategy} represents a collection of strategy.
 */
public class MediaStrategy implements Cloneable {

  /**
   * Private and only read here: it carries the declared defaults (decoder 0, minSDK 14, maxSDK
   * 999, softBandwidth -1) that clean() copies back.
   */
  private static final MediaStrategy ORIGINAL_STRATEGY = new MediaStrategy();

  /**
   * The maximum value of the SDK level for a decoder. The default value is 999.
   */
  public int maxHardwareDecoderSDK = 999;

  /**
   * The minimum value of the SDK level for a decoder. The default value is 14.
   */
  public int minHardwareDecoderSDK = 14;

  /**
   * The bandwidth threshold of automatically disabling hardware decoders. The default value is
   * -1.
   */
  public int softwareBandwidthThreshold = -1;

  /**
   * The decoder with higher priority. The default value is 0.
   */
  public int preferredDecoder = 0;

  /**
   * Display only: values below -1 print as -1, so a stored -5 shows as -1 while the field keeps
   * -5.
   */
  private static int generateBandwidthThreshold(final int value) {
    return Math.max(value, -1);
  }

  private static String generateDecoder(final int value) {
    switch (value) {
      case 1:
        return "native_hardware";
      case 2:
        return "garlavo_hardware";
      case 3:
        return "garlavo_software";
      default:
        return "unspecified";
    }
  }

  /**
   * Display only: a stored -3 prints as 0; the field is left unchanged.
   */
  private static int generateSDK(final int value) {
    return Math.max(value, 0);
  }

  /**
   * Integer.parseInt throws NumberFormatException on null or non-numeric text, so such input
   * returns defValue, the current field value; no range is applied, so "-7" is stored as -7.
   */
  private static int parseBandwidthThreshold(final String value,
                                             final int defValue) {
    try {
      return Integer.parseInt(value);
    } catch (final NumberFormatException e) {
      return defValue;
    }
  }

  /**
   * Case-insensitive, with two spellings per code, e.g. "NLHARD" gives 2 and "auto" gives 0;
   * anything else, null included, returns defValue.
   */
  private static int parseDecoder(final String value,
                                  final int defValue) {
    if ("native_hardware".equalsIgnoreCase(value)) {
      return 1;
    } else if ("hard".equalsIgnoreCase(value)) {
      return 1;
    } else if ("garlavo_hardware".equalsIgnoreCase(value)) {
      return 2;
    } else if ("nlhard".equalsIgnoreCase(value)) {
      return 2;
    } else if ("garlavo_software".equalsIgnoreCase(value)) {
      return 3;
    } else if ("nlsoft".equalsIgnoreCase(value)) {
      return 3;
    } else if ("unspecified".equalsIgnoreCase(value)) {
      return 0;
    } else if ("auto".equalsIgnoreCase(value)) {
      return 0;
    } else {
      return defValue;
    }
  }

  private static int parseSDK(final String value,
                              final int defValue) {
    try {
      return Integer.parseInt(value);
    } catch (final NumberFormatException e) {
      return defValue;
    }
  }

  public void clean() {
    from(ORIGINAL_STRATEGY);
  }

  @Override
  public MediaStrategy clone() {
    // Built through from() rather than Object.clone(), so the copy carries the same four values.
    final MediaStrategy o = new MediaStrategy();
    o.from(this);
    return o;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MediaStrategy)) {
      return false;
    }
    MediaStrategy that = (MediaStrategy) o;
    if (preferredDecoder != that.preferredDecoder) {
      return false;
    }
    if (minHardwareDecoderSDK != that.minHardwareDecoderSDK) {
      return false;
    }
    if (maxHardwareDecoderSDK != that.maxHardwareDecoderSDK) {
      return false;
    }
    if (softwareBandwidthThreshold != that.softwareBandwidthThreshold) {
      return false;
    }
    return true;
  }

  public void from(final MediaStrategy o) {
    preferredDecoder = o.preferredDecoder;
    minHardwareDecoderSDK = o.minHardwareDecoderSDK;
    maxHardwareDecoderSDK = o.maxHardwareDecoderSDK;
    softwareBandwidthThreshold = o.softwareBandwidthThreshold;
  }

  public void fromString(String settings) {
    // Null or blank text changes nothing; fields not named in the text keep their current values,
    // as nothing is reset first.
    if (settings == null || (settings = settings.trim()).length() == 0) {
      return;
    }

    int index;
    String key;
    String value;
    // Example: "decoder: nlhard, maxSDK: 28" sets preferredDecoder to 2 and maxHardwareDecoderSDK
    // to 28; a key given twice keeps its last value.
    for (String split : settings.split(",")) {
      if (split == null || (split = split.trim()).length() == 0) {
        continue;
      }

      // Splits at the first colon, so "a:b:c" gives key "a" and value "b:c"; pieces with no colon
      // or a trailing colon are skipped.
      if ((index = split.indexOf(':')) == -1 || index == split.length() - 1) {
        continue;
      }

      if ((key = split.substring(0, index).trim()).length() == 0) {
        continue;
      }

      if ((value = split.substring(index + 1).trim()).length() == 0) {
        continue;
      }

      // Keys match case-insensitively; unrecognised keys are ignored without error.
      if ("decoder".equalsIgnoreCase(key)) {
        parseDecoder(value);
      } else if ("sdk".equalsIgnoreCase(key) || "minSDK".equalsIgnoreCase(key)) {
        parseMinHardwareDecoderSDK(value);
      } else if ("maxSDK".equalsIgnoreCase(key)) {
        parseMaxHardwareDecoderSDK(value);
      } else if ("softBandwidth".equalsIgnoreCase(key) || "bitrateCap".equalsIgnoreCase(key)) {
        parseSoftwareBandwidthThreshold(value);
      }
    }
  }

  public void parseDecoder(final String value) {
    preferredDecoder = parseDecoder(value, preferredDecoder);
  }

  public void parseMaxHardwareDecoderSDK(final String value) {
    maxHardwareDecoderSDK = parseSDK(value, maxHardwareDecoderSDK);
  }

  public void parseMinHardwareDecoderSDK(final String value) {
    minHardwareDecoderSDK = parseSDK(value, minHardwareDecoderSDK);
  }

  public void parseSoftwareBandwidthThreshold(final String value) {
    softwareBandwidthThreshold = parseBandwidthThreshold(value, softwareBandwidthThreshold);
  }

  @Override
  public String toString() {
    final StringBuffer buffer = new StringBuffer();
    toString(buffer);
    return buffer.toString();
  }

  /**
   * A default instance writes "decoder: unspecified, minSDK: 14, maxSDK: 999, softBandwidth: -1",
   * using the keys fromString accepts.
   */
  public void toString(final StringBuffer buffer) {
    buffer.append("decoder: ");
    buffer.append(generateDecoder(preferredDecoder));
    buffer.append(", minSDK: ");
    buffer.append(generateSDK(minHardwareDecoderSDK));
    buffer.append(", maxSDK: ");
    buffer.append(generateSDK(maxHardwareDecoderSDK));
    buffer.append(", softBandwidth: ");
    buffer.append(generateBandwidthThreshold(softwareBandwidthThreshold));
  }

}
