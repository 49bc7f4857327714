/*
 * Reads and writes Header as a JSON object with eight optional keys: seven strings and one
 * Boolean. All string keys share one string adapter, and the Boolean adapter handles
 * isBreakingNews. fromJson fills locals, records which keys appeared in an Int bit mask, and
 * passes that mask to the defaults constructor, which is resolved once and kept in constructorRef.
 * toJson writes every key in the fixed order of the properties.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Header>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("action", "color", "image", "isBreakingNews", "label", "sublabel",
      "actionText", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  /**
   * The boxed Boolean class lets a JSON null be read as a null isBreakingNews.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBreakingNews")

  @Volatile
  private var constructorRef: Constructor<Header>? = null

  override fun toString(): String {
    // The capacity of 28 matches the built string: a 21-character prefix, 6 for the name and the
    // closing parenthesis.
    return buildString(28) {
      append("GeneratedJsonAdapter(").append("Header").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Header {
    var action: String? = null
    var color: String? = null
    var image: String? = null
    var isBreakingNews: Boolean? = null
    var label: String? = null
    var sublabel: String? = null
    var actionText: String? = null
    var title: String? = null
    // Bit i stands for the option at index i. Eight keys use bits 0 to 7, so the title branch
    // clears 0x80.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value. Its bit is already clear,
      // so clearing it a second time changes nothing.
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          // A JSON null here still clears bit 3, so the constructor gets null explicitly. Because
          // the default is also null, the result matches an absent key.
          isBreakingNews = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> {
          sublabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
        6 -> {
          actionText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbfL.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7fL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic defaults constructor fills in every property whose mask bit is still set.
    val localConstructor: Constructor<Header> = constructorRef
        ?: Header::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    val result: Header = localConstructor.newInstance(
        action,
        color,
        image,
        isBreakingNews,
        label,
        sublabel,
        actionText,
        title,
        mask0,
        null
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value: Header?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are handed to the child adapters to write as JSON null. Whether the name is
    // then kept depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("color")
    stringAdapter.toJson(writer, value.color)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("isBreakingNews")
    booleanAdapter.toJson(writer, value.isBreakingNews)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("sublabel")
    stringAdapter.toJson(writer, value.sublabel)
    writer.name("actionText")
    stringAdapter.toJson(writer, value.actionText)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
