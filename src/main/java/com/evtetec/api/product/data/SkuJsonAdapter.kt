/*
 * Reads and writes Sku as a JSON object with the keys "value" and "upgrades", using a String
 * adapter and a List<String> adapter taken from the given Moshi. fromJson fills two nullable
 * locals, accepting the keys in any order, then checks after endObject that both were seen. toJson
 * writes "value" before "upgrades".
 */
package com.evtetec.api.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SkuJsonAdapter(moshi: Moshi) : JsonAdapter<Sku>() {
  private val _options: JsonReader.Options = JsonReader.Options.of("value","upgrades")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "value")

  private val upgradesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "upgrades")

  public override fun fromJson(reader: JsonReader): Sku {
    var value: String? = null
    var upgrades: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in _options: 0 is "value", 1 is "upgrades" and -1 is any other
      // name.
      when (reader.selectName(_options)) {
        0 -> {
          value = stringAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        1 -> {
          // A key that is present with a null value throws unexpectedNull at once. A missing key
          // throws missingProperty only after the whole object is read: for {"value":"a"} the loop
          // ends with upgrades still null, and the second check fires.
          upgrades = upgradesAdapter.fromJson(reader)
          if (upgrades == null) {
            throw Util.unexpectedNull("upgrades", "upgrades", reader)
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
    if (value == null) {
      throw Util.missingProperty("value__", "value", reader)
    }
    else if (upgrades == null) {
      throw Util.missingProperty("upgrades", "upgrades", reader)
    }
    else {
      return Sku(value, upgrades)
    }
  }

  public override fun toJson(writer: JsonWriter, value: Sku?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("upgrades")
    upgradesAdapter.toJson(writer, value.upgrades)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(25) { append("GeneratedJsonAdapter(").append("Sku").append(')') }
  }
}
