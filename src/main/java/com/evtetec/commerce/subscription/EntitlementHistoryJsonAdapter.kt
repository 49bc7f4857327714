/*
 * Converts EntitlementHistory to and from a JSON object whose keys match its property names.
 * Reading walks the object once, matches each key against a fixed options table and keeps values
 * in nullable locals. The object is built only after endObject, so all five keys must appear with
 * non-null values. Writing emits the five keys in declaration order. Both directions share one
 * String adapter and one Boolean adapter, taken from the Moshi instance at construction.
 */
package com.evtetec.commerce.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class EntitlementHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<EntitlementHistory>() {
  /**
   * selectName returns an index into this list, so the when branches 0 to 4 rely on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("expires", "code",
      "issuer", "sku", "isIntroductoryOffer")

  /**
   * Shared by all four string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "expires")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isIntroductoryOffer")

  override fun fromJson(reader: JsonReader): EntitlementHistory? {
    reader.beginObject()
    var expires: String? = null
    var code: String? = null
    var issuer: String? = null
    var sku: String? = null
    var isIntroductoryOffer: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, including nested objects, are skipped, so extra fields
          // do not fail parsing.
          reader.skipValue()
          continue
        }
        // An explicit JSON null throws at once; a repeated key simply overwrites the earlier
        // value.
        0 -> expires = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("expires", "expires", reader)
        1 -> code = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> issuer = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("issuer", "issuer", reader)
        3 -> sku = stringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("sku", "sku", reader)
        4 -> isIntroductoryOffer = booleanAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("isIntroductoryOffer", "isIntroductoryOffer",
            reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty; for example, an
    // object lacking sku fails even when the other four keys are present.
    return EntitlementHistory(
        expires = expires ?: throw
          Util.missingProperty("expires", "expires", reader),
        code = code ?: throw Util.missingProperty("code", "code",
            reader), issuer = issuer ?: throw Util.missingProperty("issuer",
            "issuer", reader), sku = sku ?: throw Util.missingProperty("sku",
            "sku", reader), isIntroductoryOffer = isIntroductoryOffer ?: throw
          Util.missingProperty("isIntroductoryOffer", "isIntroductoryOffer",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, history: EntitlementHistory?) {
    if (history == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expires")
    stringAdapter.toJson(writer, history.expires)
    writer.name("code")
    stringAdapter.toJson(writer, history.code)
    writer.name("issuer")
    stringAdapter.toJson(writer, history.issuer)
    writer.name("sku")
    stringAdapter.toJson(writer, history.sku)
    writer.name("isIntroductoryOffer")
    booleanAdapter.toJson(writer, history.isIntroductoryOffer)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EntitlementHistory").append(')')
  }
}
