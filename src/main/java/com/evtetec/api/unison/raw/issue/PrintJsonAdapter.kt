/*
 * Converts between a JSON object and Print, whose single field pages has a default. A bitmask
 * records whether pages was read. If it was, the plain constructor is called; if not, a
 * reflectively found constructor fills in the default, and that constructor is cached across
 * calls.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PrintJsonAdapter(moshi: Moshi) : JsonAdapter<Print>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pages")

  private val pagesAdapter: JsonAdapter<List<Page>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Page::class.java), emptySet(),
      "pages")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two threads may both look it
   * up, and the later write replaces the earlier.
   */
  @Volatile
  private var constructorRef: Constructor<Print>? = null

  override fun fromJson(reader: JsonReader): Print? {
    reader.beginObject()
    var pages: List<Page>? = null
    // A set bit 0 means use the default for pages; every bit starts set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pages = pagesAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pages", "pages", reader)
          // Clear the "use default" bit for pages
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, so this branch means pages was read and non-null; the cast only
    // narrows the nullable local.
    if (mask0 == -2) {
      @Suppress("UNCHECKED_CAST")
      return Print(
        pages = pages as List<Page>
      )
    } else {
      // For {} mask0 stays -1, so pages is passed as null with bit 0 set, and the constructor
      // taking the mask and a marker substitutes emptyList().
      val localConstructorRef = this.constructorRef
      val constructorRef =
              localConstructorRef ?: Print::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return constructorRef.newInstance(pages, mask0, null)
    }
  }

  /**
   * A null Print is rejected; pages is written even when empty.
   */
  override fun toJson(writer: JsonWriter, value: Print?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pages")
    pagesAdapter.toJson(writer, value.pages)
    writer.endObject()
  }

  /**
   * 27 is the text length: 21 for "GeneratedJsonAdapter(", 5 for "Print" and 1 for ")".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Print").append(')') }
}
