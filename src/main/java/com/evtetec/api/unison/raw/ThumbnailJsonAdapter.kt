/*
 * Converts Thumbnail to and from a JSON object with credit, placeholder, ratio, url and crops
 * members. fromJson reads strings through one shared nullable adapter and crops through a list
 * adapter for Crop, and skips unknown names. Only crops has a default, so only its bit in mask0 is
 * tracked. When crops is absent, the default-argument constructor builds the result; it is found
 * once by reflection and then cached.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class ThumbnailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Thumbnail>() {
  /**
   * This order fixes the indices 0 to 4 used by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "placeholder", "ratio",
      "url", "crops")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "credit")

  private val cropsAdapter: JsonAdapter<List<Crop>?> = moshi.adapter<List<Crop>?>(Types.newParameterizedType(List::class.java,
      Crop::class.java), emptySet(), "crops")

  @Volatile
  private var constructorRef: Constructor<Thumbnail>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Thumbnail").append(')') }

  public override fun fromJson(reader: JsonReader): Thumbnail {
    // Bit 4 stands for crops, the fifth parameter; the four string parameters have no defaults and
    // never touch the mask.
    var mask0 = -1
    var credit: String? = null
    var placeholder: String? = null
    var ratio: String? = null
    var url: String? = null
    var crops: List<Crop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          credit = stringAdapter.fromJson(reader)
        }
        1 -> {
          placeholder = stringAdapter.fromJson(reader)
        }
        2 -> {
          ratio = stringAdapter.fromJson(reader)
        }
        3 -> {
          url = stringAdapter.fromJson(reader)
        }
        4 -> {
          crops = cropsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, when crops is present, -1 and 0xffffffef gives 0xffffffef, so the direct call
    // runs. Without crops the mask stays -1.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Thumbnail(
          credit = credit,
          placeholder = placeholder,
          ratio = ratio,
          url = url,
          crops = crops
      )
    }
    // The parameter types follow the data class order, plus the Int mask and
    // DefaultConstructorMarker that Kotlin adds to its default-argument constructor. A mismatch
    // makes the lookup throw NoSuchMethodException.
    val localConstructor: Constructor<Thumbnail> = this.constructorRef ?:
        Thumbnail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java).also { this.constructorRef = it }
    return localConstructor.newInstance(
        credit,
        placeholder,
        ratio,
        url,
        crops,
        mask0,
        null
    )
  }

  /**
   * All five names are written in declaration order.
   */
  public override fun toJson(writer: JsonWriter, value_: Thumbnail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    stringAdapter.toJson(writer, value_.credit)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value_.placeholder)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("crops")
    cropsAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }
}
