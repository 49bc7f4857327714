/*
 * Preference settings; platform defaults to "android", and the rest default to zero, null or
 * false.
 */
package com.torsarex.api.model.user

class PreferencesBodyModel {

  var articleTextSize: Int = 0
  var categories: List<String>? = null
  var notificationEnabled: Boolean = false
  var platform: String = "android"
}
