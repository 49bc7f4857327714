/*
 * Converts EntitlementsHistoryResponse to and from a JSON object holding one required
 * "entitlements" array. The list adapter comes from Moshi for List<EntitlementHistory>, so Moshi
 * picks the EntitlementHistory adapter that parses and writes each element. Unknown keys are
 * skipped, and a null or absent array throws.
 */
package com.evtetec.commerce.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class EntitlementsHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntitlementsHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entitlements")

  /**
   * The parameterized type keeps the element type available at runtime, which List::class alone
   * would erase.
   */
  private val entitlementsAdapter: JsonAdapter<List<EntitlementHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EntitlementHistory::class.java),
      emptySet(), "entitlements")

  override fun fromJson(reader: JsonReader): EntitlementsHistoryResponse? {
    reader.beginObject()
    var entitlements: List<EntitlementHistory>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
        // An empty array is accepted as an empty list; a JSON null throws here.
        0 -> entitlements = entitlementsAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("entitlements", "entitlements",
            reader)
      }
    }
    reader.endObject()
    // Construction waits until endObject, so a missing key is reported only after the whole object
    // is consumed.
    return EntitlementsHistoryResponse(
        entitlements = entitlements ?: throw
          Util.missingProperty("entitlements", "entitlements", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: EntitlementsHistoryResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entitlements")
    entitlementsAdapter.toJson(writer, response.entitlements)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("EntitlementsHistoryResponse").append(')')
  }
}
