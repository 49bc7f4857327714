/*
 * Converts a Header to and from a JSON object with eight keys. While reading, each key found
 * clears one bit of mask0. If all eight were present, the public constructor is called directly.
 * Otherwise Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, receives the mask so that absent keys take Header's own defaults. Writing always
 * emits all eight keys in a fixed order.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HeaderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "color", "image",
      "isBreakingNews", "label", "sublabel", "actionText", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBreakingNews")

  @Volatile
  private var constructorRef: Constructor<Header>? = null

  public override fun fromJson(reader: JsonReader): Header? {
    var action: String? = null
    var color: String? = null
    var image: String? = null
    var isBreakingNews: Boolean? = null
    var label: String? = null
    var sublabel: String? = null
    var actionText: String? = null
    var title: String? = null
    // -1 has all 32 bits set. Bit i stands for parameter i in declaration order, and a set bit
    // means that key has not been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = stringAdapter.fromJson(reader)
          // Each mask clears one bit, from 0xfffffffe for bit 0 (action) to 0xffffff7f for bit 7
          // (title). A key present with JSON null still clears its bit, so the null is kept rather
          // than the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          color = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isBreakingNews = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sublabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          actionText = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff00 means bits 0 to 7 were all cleared, so every key was read. The upper 24 bits are
    // never touched, so the comparison must include them as set.
    if (mask0 == 0xffffff00.toInt()) {
      return Header(
          action = action,
          color = color,
          image = image,
          isBreakingNews = isBreakingNews,
          label = label,
          sublabel = sublabel,
          actionText = actionText,
          title = title
      )
    }
    // Some fields were absent: use the defaults constructor with the bit mask.
    val localConstructor = this.constructorRef ?:
        Header::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
    ).also { this.constructorRef = it }
    // For example, input with only action and title gives mask0 0xffffff7e, with bits 1 to 6 set,
    // so color through actionText take their declared defaults. The trailing null fills the
    // DefaultConstructorMarker slot.
    return localConstructor.newInstance(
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
  }

  public override fun toJson(writer: JsonWriter, value_: Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("isBreakingNews")
    nullableBooleanAdapter.toJson(writer, value_.isBreakingNews)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("sublabel")
    stringAdapter.toJson(writer, value_.sublabel)
    writer.name("actionText")
    stringAdapter.toJson(writer, value_.actionText)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 28 is 21 for the prefix, plus 6 for Header, plus 1 for the bracket.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Header").append(')') }
}
