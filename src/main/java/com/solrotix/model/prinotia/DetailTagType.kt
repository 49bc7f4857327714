package com.solrotix.model.prinotia

public enum class DetailTagType(public val type: String) {
  PHOTO("photo"),

  PUBLICATION("publication"),

  VIDEO("video"),

  LABEL("label"),

  DURATION("duration"),

  DATE("date"),

  COUNT("count"),
  OTHER("");

  public companion object {
    // Falls back to OTHER when no entry has the wanted type.
    public fun find(wanted: String): DetailTagType {
        // Matching is exact and case-sensitive, so "Video" or "photos" gives OTHER.
        return values().find { wanted == it.type } ?: DetailTagType.OTHER
    }
  }
}
