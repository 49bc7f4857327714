package com.evtetec.settings.data

  /**
   * Three host choices, each carrying the string value that hostPreferenceFromValue matches
   * against.
   */
  enum class HostPreference(val value: String) {
    QA(value = "dtciqa"),
    SB(value = "dtcisb"),
    PROD(value = "dtci")
  }
