/*
 * Converts DateComponentData to and from a JSON object with six keys. The four string fields share
 * one nullable string adapter, and content uses a nullable Content adapter, so those keys may be
 * absent or null and then stay null. Only tags is tracked in the bit mask because it alone has a
 * default. Whether tags was read decides which constructor runs at the end.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DateComponentDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<DateComponentData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "value",
      "semantics", "tags", "format")

  /**
   * Shared by id, value, semantics and format. It is declared as String? so JSON nulls pass
   * through.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "id")

  private val contentAdapter: JsonAdapter<Content?> =
      moshi.adapter<Content?>(Content::class.java, emptySet(), "content")

  private val tagsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<DateComponentData>? = null

  @Suppress("UNCHECKED_CAST")
  override public fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DateComponentData").append(')')
    }

  override public fun fromJson(reader: JsonReader): DateComponentData {
    var id: String? = null
    var content: Content? = null
    var value: String? = null
    var semantics: String? = null
    var tags: List<String>? = null
    var format: String? = null
    // Bit 0x10 stands for tags, the fifth parameter (index 4). The other bits are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader)
        2 -> value = stringAdapter.fromJson(reader)
        3 -> semantics = stringAdapter.fromJson(reader)
        4 -> {
          // tags is non-null in the class, so an explicit null fails instead of falling back to
          // the empty default.
          tags = tagsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("tags", "tags", reader)
          // $mask is inverted:
          mask0 = mask0 and 0x10.inv()
        }
        5 -> format = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffef is -1 with only bit 0x10 cleared, which means tags was present. If tags is
    // absent, mask0 stays -1 and the else branch runs. Only the tags bit is consulted, since tags
    // alone has a default, so tags becomes an empty list.
    return if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      DateComponentData(
          id = id,
          content = content,
          value = value,
          semantics = semantics,
          tags = tags!!,
          format = format
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DateComponentData> = this.constructorRef ?:
          DateComponentData::class.java.getDeclaredConstructor(String::class.java,
          Content::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // tags may be null here. The set bit makes the defaults constructor substitute the empty
      // list, and the final null fills the marker parameter.
      localConstructor.newInstance(
          id,
          content,
          value,
          semantics,
          tags,
          format,
          mask0,
          null
      )
    }
  }

  override public fun toJson(writer: JsonWriter, value: DateComponentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("semantics")
    stringAdapter.toJson(writer, value.semantics)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("format")
    stringAdapter.toJson(writer, value.format)
    writer.endObject()
  }
}
