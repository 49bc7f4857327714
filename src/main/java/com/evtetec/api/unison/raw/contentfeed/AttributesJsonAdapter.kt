/*
 * Converts Attributes to and from JSON objects. Seven string fields share one nullable String
 * adapter, while itemWidth and flags each have their own. Writing emits all nine keys, nulls
 * included, but not the derived flag booleans. Reading collects fields by option index and then
 * constructs through the defaults constructor, because flags is the only parameter with a default.
 * That constructor is looked up by reflection once and kept in constructorRef.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attributes>() {
  /**
   * Order matters: selectName returns the index of the matched name, and the branches in fromJson
   * are keyed to it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("decoration", "layout",
      "visibility", "aspectRatio", "mediaAspectRatio", "orientation", "contentType", "itemWidth",
      "flags")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "decoration")

  private val itemWidthAdapter: JsonAdapter<ItemWidth?> = moshi.adapter(ItemWidth::class.java,
      emptySet(), "itemWidth")

  /**
   * Built as a parameterized type so Moshi resolves a list adapter with String elements.
   */
  private val flagsAdapter: JsonAdapter<List<String?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")

  @Volatile
  private var constructorRef: Constructor<Attributes>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Attributes").append(')') }

  override fun toJson(writer: JsonWriter, value: Attributes?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("decoration")
    stringAdapter.toJson(writer, value.decoration)
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.name("visibility")
    stringAdapter.toJson(writer, value.visibility)
    writer.name("aspectRatio")
    stringAdapter.toJson(writer, value.aspectRatio)
    writer.name("mediaAspectRatio")
    stringAdapter.toJson(writer, value.mediaAspectRatio)
    writer.name("orientation")
    stringAdapter.toJson(writer, value.orientation)
    writer.name("contentType")
    stringAdapter.toJson(writer, value.contentType)
    writer.name("itemWidth")
    itemWidthAdapter.toJson(writer, value.itemWidth)
    writer.name("flags")
    flagsAdapter.toJson(writer, value.flags)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Attributes {
    var decoration: String? = null
    var layout: String? = null
    var visibility: String? = null
    var aspectRatio: String? = null
    var mediaAspectRatio: String? = null
    var orientation: String? = null
    var contentType: String? = null
    var itemWidth: ItemWidth? = null
    var flags: List<String?>? = null
    // Starts with every bit set, and only bit 8, for flags, is ever cleared, since the other
    // parameters have no defaults and a missing string or itemWidth just stays null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> decoration = stringAdapter.fromJson(reader)
        1 -> layout = stringAdapter.fromJson(reader)
        2 -> visibility = stringAdapter.fromJson(reader)
        3 -> aspectRatio = stringAdapter.fromJson(reader)
        4 -> mediaAspectRatio = stringAdapter.fromJson(reader)
        5 -> orientation = stringAdapter.fromJson(reader)
        6 -> contentType = stringAdapter.fromJson(reader)
        7 -> itemWidth = itemWidthAdapter.fromJson(reader)
        8 -> {
          // A flags value that is present but null is rejected; a missing key leaves bit 8 set, so
          // the constructor substitutes emptyList().
          flags = flagsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flags", "flags", reader)
          // 0xfffffeff clears bit 8, the flags position. Example: input with only decoration keeps
          // the mask at -1, so flags becomes empty and isPremium and the other three booleans are
          // false.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<Attributes> = this.constructorRef ?:
        Attributes::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, ItemWidth::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The last two arguments are the mask and a null for the constructor's marker parameter.
    return localConstructor.newInstance(decoration, layout, visibility, aspectRatio,
        mediaAspectRatio, orientation, contentType, itemWidth, flags, mask0, null)
  }
}
