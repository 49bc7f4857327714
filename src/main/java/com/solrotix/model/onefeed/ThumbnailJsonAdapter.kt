/*
 * Converts Thumbnail to and from a JSON object with five keys. fromJson reads the keys into locals
 * and sets bits in mask0 to mark which defaultable keys were present. It then builds the object
 * through Kotlin's default-argument constructor, which it finds once by reflection and caches in
 * constructorRef. toJson writes all five names in a fixed order.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ThumbnailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Thumbnail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credit", "placeholder", "url",
      "crops", "ratio")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "credit")

  private val cropListAdapter: JsonAdapter<List<Crop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
      "crops")

  @Volatile
  private var constructorRef: Constructor<Thumbnail>? = null

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Thumbnail").append(')') }

  public override fun fromJson(reader: JsonReader): Thumbnail {
    var credit: String? = null
    var placeholder: String? = null
    var url: String? = null
    var crops: List<Crop>? = null
    var ratio: String? = null
    // All bits start set, which means every parameter takes its default, and each present key
    // clears its bit. Only bit 3 (crops) and bit 4 (ratio) matter, since the first three
    // parameters have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> credit = stringAdapter.fromJson(reader)
        1 -> placeholder = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> {
          crops = cropListAdapter.fromJson(reader)
          // Clears bit 3, the fourth parameter. Example: JSON with only "ratio" leaves mask0 at
          // 0xffffffef, so bit 3 stays set and crops defaults to null, while bit 4 is clear and
          // the read ratio is used.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          ratio = stringAdapter.fromJson(reader)
          // An explicit JSON null still clears bit 4 and passes null, which matches the default.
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
    // The parameter types must match Thumbnail's properties in order, followed by the Int mask and
    // the marker type; otherwise getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        Thumbnail::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and mask0 tells the constructor which
    // arguments to replace with defaults.
    return localConstructor.newInstance(
        credit,
        placeholder,
        url,
        crops,
        ratio,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: Thumbnail?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when it is null; the writer's serializeNulls setting decides
    // whether such names appear.
    writer.beginObject()
    writer.name("credit")
    stringAdapter.toJson(writer, value.credit)
    writer.name("placeholder")
    stringAdapter.toJson(writer, value.placeholder)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("crops")
    cropListAdapter.toJson(writer, value.crops)
    writer.name("ratio")
    stringAdapter.toJson(writer, value.ratio)
    writer.endObject()
  }
}
