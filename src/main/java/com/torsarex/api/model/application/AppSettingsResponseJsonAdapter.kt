/*
 * Converts AppSettingsResponse to and from a three-key JSON object. fromJson matches each key to a
 * fixed index, keeps values in nullable locals and builds the object after endObject. The
 * watch-promotion flag must be present and non-null, while the other two accept null or absence.
 * toJson writes all three keys, nulls included.
 */
package com.torsarex.api.model.application

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppSettingsResponse>() {
  /**
   * The position of each name sets the branch numbers 0, 1 and 2 in fromJson, so reordering these
   * names would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isInAppSubscriptionEnabled",
      "isWatchPromotionEnabled",
      "isInAppPurchasingEnabled")

  /**
   * Uses the boxed Boolean type so a JSON null reads as Kotlin null; both optional flags share
   * this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInAppSubscriptionEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isWatchPromotionEnabled")

  override fun toString(): String = "GeneratedJsonAdapter(AppSettingsResponse)"

  override fun fromJson(reader: JsonReader): AppSettingsResponse? {
    var isInAppSubscriptionEnabled: Boolean? = null
    // Kept nullable so that a missing key stays null until the required check in the constructor
    // call.
    var isWatchPromotionEnabled: Boolean? = null
    var isInAppPurchasingEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isInAppSubscriptionEnabled = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          isWatchPromotionEnabled = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'isWatchPromotionEnabled' was null at ${reader.path}")
        }
        2 -> {
          isInAppPurchasingEnabled = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Index -1 marks an unknown key, and skipping both its name and value keeps the reader
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppSettingsResponse(
        isInAppSubscriptionEnabled = isInAppSubscriptionEnabled,
        isWatchPromotionEnabled = isWatchPromotionEnabled ?: throw
            JsonDataException("Required property 'isWatchPromotionEnabled' missing at ${reader.path}"),
        isInAppPurchasingEnabled = isInAppPurchasingEnabled
    )
  }

  override fun toJson(writer: JsonWriter, value: AppSettingsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isInAppSubscriptionEnabled")
    nullableBooleanAdapter.toJson(writer, value.isInAppSubscriptionEnabled)
    writer.name("isWatchPromotionEnabled")
    booleanAdapter.toJson(writer, value.isWatchPromotionEnabled)
    writer.name("isInAppPurchasingEnabled")
    nullableBooleanAdapter.toJson(writer, value.isInAppPurchasingEnabled)
    writer.endObject()
  }
}
