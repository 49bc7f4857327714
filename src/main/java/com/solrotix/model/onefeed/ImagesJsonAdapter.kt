/*
 * Reads and writes Images as a JSON object. Its first four keys are aspect-ratio strings such as
 * 16:9 and differ from the Kotlin property names. Seven string keys share one adapter, and height
 * and width share a nullable Int adapter. fromJson records each seen key by clearing a mask bit,
 * then hands the values and the mask to the cached defaults constructor. toJson writes all nine
 * keys in a fixed order under their JSON names.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Images>() {
  /**
   * These literal keys must stay in the same order as the when branches. Index 0 is 16:9 and index
   * 8 is width.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("16:9", "1:1", "3:2", "5:2", "photoCredit", "standard", "imageURL",
      "height", "width")

  /**
   * One adapter serves all seven string keys, even though it was requested under the name x16_9.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "x16_9")

  /**
   * Int::class.javaObjectType selects the boxed Integer, so a JSON null becomes a null height or
   * width.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  @Volatile
  private var constructorRef: Constructor<Images>? = null

  override fun toString(): String {
    return buildString(28) {
      append("GeneratedJsonAdapter(").append("Images").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): Images {
    var x16_9: String? = null
    var x1_1: String? = null
    var x3_2: String? = null
    var x5_2: String? = null
    var photoCredit: String? = null
    var standard: String? = null
    var imageURL: String? = null
    var height: Int? = null
    var width: Int? = null
    // Nine keys need bits 0 to 8, so width's branch clears 0x100. If only height and width arrive,
    // mask0 becomes -1 and 0xffffff7f and 0xfffffeff = -385. That leaves bits 0 to 6 set, so the
    // strings take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          x16_9 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          x1_1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          x3_2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          x5_2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          photoCredit = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> {
          standard = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
        6 -> {
          imageURL = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbfL.toInt()
        }
        7 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7fL.toInt()
        }
        8 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeffL.toInt()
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
    val localConstructor: Constructor<Images> = constructorRef
        ?: Images::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    val result: Images = localConstructor.newInstance(
        x16_9,
        x1_1,
        x3_2,
        x5_2,
        photoCredit,
        standard,
        imageURL,
        height,
        width,
        mask0,
        null
        )
    return result
  }

  /**
   * Writing uses the JSON key names, not the property names, so output such as 16:9 can be read
   * back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: Images?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("16:9")
    stringAdapter.toJson(writer, value.x16_9)
    writer.name("1:1")
    stringAdapter.toJson(writer, value.x1_1)
    writer.name("3:2")
    stringAdapter.toJson(writer, value.x3_2)
    writer.name("5:2")
    stringAdapter.toJson(writer, value.x5_2)
    writer.name("photoCredit")
    stringAdapter.toJson(writer, value.photoCredit)
    writer.name("standard")
    stringAdapter.toJson(writer, value.standard)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value.imageURL)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.endObject()
  }
}
