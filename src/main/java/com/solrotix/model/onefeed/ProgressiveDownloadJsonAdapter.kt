/*
 * Converts ProgressiveDownload to and from a JSON object holding one "href" string, using a Moshi
 * String adapter for the value. fromJson reads the fields and records in a bit mask which ones
 * appeared, then builds the object through a constructor that takes that mask plus a marker
 * argument, fetched by reflection once and then cached. toJson writes the single field back.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProgressiveDownloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressiveDownload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<ProgressiveDownload>? = null

  override fun toJson(writer: JsonWriter, value: ProgressiveDownload?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.href)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProgressiveDownload {
    reader.beginObject()
    var href: String? = null
    // Starts with every bit set; reading a field clears its bit, so the constructor applies the
    // Kotlin default only where a bit is still set.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          href = stringAdapter.fromJson(reader)
          // Clears bit 0 (href), so a read href turns the mask from -1 into -2, and even an
          // explicit JSON null is kept rather than replaced by the default.
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are dropped with their values, so extra input fields do not fail the
          // read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The volatile field is read once into a local; two threads racing here at worst both look up
    // the same constructor.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      constructorRef = ProgressiveDownload::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    return constructorRef.newInstance(href, mask, null)
  }

  /**
   * Capacity 41 is the 21 characters of "GeneratedJsonAdapter(" plus 19 for the type name plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProgressiveDownload").append(')')
    }
}
