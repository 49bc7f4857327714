/*
 * Converts Attributes to and from JSON with Moshi. toJson writes the five constructor fields but
 * not the derived isPremium. fromJson tracks only flags and orientation in the bit mask, because
 * only they declare defaults. decoration, layout and visibility are passed exactly as read, or as
 * null if absent. The cached default-arguments constructor then builds the object and recomputes
 * isPremium.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("decoration", "flags", "layout",
      "visibility", "orientation")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "decoration")

  /**
   * The type is non-null, so an explicit JSON null for flags is rejected rather than stored.
   */
  private val flagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")

  @Volatile
  private var cachedConstructor: Constructor<Attributes>? = null

  override fun toJson(writer: JsonWriter, value: Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decoration")
    stringAdapter.toJson(writer, value.decoration)
    writer.name("flags")
    flagsAdapter.toJson(writer, value.flags)
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.name("visibility")
    stringAdapter.toJson(writer, value.visibility)
    writer.name("orientation")
    stringAdapter.toJson(writer, value.orientation)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Attributes {
    reader.beginObject()
    var mask = -1
    var decoration: String? = null
    var flags: List<String>? = null
    var layout: String? = null
    var visibility: String? = null
    var orientation: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No mask bit is cleared, since decoration has no default; a missing value simply stays
        // null.
        0 -> decoration = stringAdapter.fromJson(reader)
        1 -> {
          // A present but null flags value throws through Util.unexpectedNull. If flags is absent,
          // bit 1 stays set and the default empty list is used.
          flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> layout = stringAdapter.fromJson(reader)
        3 -> visibility = stringAdapter.fromJson(reader)
        4 -> {
          orientation = stringAdapter.fromJson(reader)
          // With both flags and orientation read, the mask is -1 with bits 1 and 4 cleared, which
          // is -19.
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Attributes> = this.cachedConstructor ?:
        Attributes::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.cachedConstructor = it }
    // The trailing null fills the constructor-marker parameter.
    return localConstructor.newInstance(decoration, flags, layout, visibility, orientation, mask,
        null)
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Attributes").append(')')
  }
}
