/*
 * Converts SourceLabel to and from a JSON object with "label", "textColor" and "background"
 * strings, all through one String adapter. fromJson notes present fields in a mask and builds the
 * object with a reflectively fetched constructor that applies defaults for absent ones, caching it
 * in a volatile field.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceLabelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SourceLabel>() {
  /**
   * Indexes 0 to 2 here drive the branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "textColor", "background")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<SourceLabel>? = null

  override fun toJson(writer: JsonWriter, value: SourceLabel?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("textColor")
    stringAdapter.toJson(writer, value.textColor)
    writer.name("background")
    stringAdapter.toJson(writer, value.background)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SourceLabel {
    reader.beginObject()
    var label: String? = null
    var textColor: String? = null
    var background: String? = null
    // With label and background read, the mask becomes -1 & ~1 & ~4 = -6, leaving bit 1 set so
    // textColor gets its default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader)
          // Clears bit 1 for textColor.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          background = stringAdapter.fromJson(reader)
          // Clears bit 2 for background.
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // Three String parameters, then the Int mask and the marker, matching the arguments to
      // newInstance.
      constructorRef = SourceLabel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(label, textColor, background, mask, null)
  }

  override fun toString(): String = buildString(33) {
      // Capacity 33 is 21 prefix characters, 11 for the name and one parenthesis.
      append("GeneratedJsonAdapter(").append("SourceLabel").append(')')
    }
}
