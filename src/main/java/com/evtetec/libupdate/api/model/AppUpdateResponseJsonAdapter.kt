/*
 * Converts AppUpdateResponse to and from Moshi JSON. The only known key, "android", maps to
 * versionCheck, and its nested object goes through the VersionCheck adapter obtained from the
 * given Moshi. Reading skips unknown keys and throws if "android" is null or missing. Writing
 * throws on a null value.
 */
package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateResponse>() {
  /**
   * selectName returns 0 for "android" and -1 for any other name, which chooses the when branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val versionCheckAdapter: JsonAdapter<VersionCheck> =
      moshi.adapter(VersionCheck::class.java, emptySet(), "versionCheck")

  override fun fromJson(reader: JsonReader): AppUpdateResponse {
    var versionCheck: VersionCheck? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          versionCheck = versionCheckAdapter.fromJson(reader)
          // An explicit JSON null fails at once. If "android" appears twice, the last value is
          // kept.
          if (versionCheck == null) {
            throw Util.unexpectedNull("versionCheck", "android", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so {"other":1} is read to its end and then fails with
    // missingProperty.
    if (versionCheck == null) {
      throw Util.missingProperty("versionCheck", "android", reader)
    }
    return AppUpdateResponse(versionCheck)
  }

  override fun toJson(writer: JsonWriter, value: AppUpdateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    versionCheckAdapter.toJson(writer, value.versionCheck)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AppUpdateResponse").append(')')
  }
}
