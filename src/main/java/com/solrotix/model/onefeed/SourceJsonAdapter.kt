/*
 * Maps Source to a JSON object with a single "href" string. fromJson marks whether href was
 * present in a bit mask and passes it to a defaults-aware constructor that is looked up by
 * reflection on first use and kept for later calls; toJson writes the one field.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Source>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<Source>? = null

  override fun toJson(writer: JsonWriter, value: Source?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Source {
    reader.beginObject()
    var href: String? = null
    // All bits set means every field takes its default; only bit 0 is used here.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = stringAdapter.fromJson(reader)
          // Clearing bit 0 makes the constructor use the read value, including an explicit null,
          // instead of the default.
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var constructorRef = this.constructorRef
    // Looked up lazily and stored in the volatile field so later reads skip the reflection.
    if (constructorRef == null) {
      constructorRef = Source::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // Arguments are href, mask and a null marker, in constructor parameter order.
    return constructorRef.newInstance(href, mask, null)
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Source").append(')')
    }
}
