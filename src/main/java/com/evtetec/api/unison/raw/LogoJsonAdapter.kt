/*
 * Converts Logo values to and from JSON objects with the keys url, ratio and crops, handing each
 * value to an adapter obtained from the given Moshi instance. Reading collects the three values
 * and records in a bit mask whether crops was seen. It then builds Logo through its ordinary
 * constructor or through Kotlin's synthetic defaults constructor, which is looked up by reflection
 * once and cached in constructorRef. Writing always emits all three keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LogoJsonAdapter(moshi: Moshi) : JsonAdapter<Logo>() {
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of("url", "ratio", "crops")

  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @OptIn(ExperimentalStdlibApi::class)
  private val cropsAdapter: JsonAdapter<List<Crop>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Crop::class.java), emptySet(),
      "crops")

  @Volatile
  private var constructorRef: Constructor<Logo>? = null

  /**
   * The capacity of 26 is the exact length of GeneratedJsonAdapter(Logo): 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Logo").append(')') }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): Logo {
    var url: String? = null
    var ratio: String? = null
    var crops: List<Crop>? = null
    // Starts with every bit set, and a set bit tells the defaults constructor to use the declared
    // default for that parameter. Bit 2 stands for crops, the third constructor parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> ratio = stringAdapter.fromJson(reader)
        2 -> {
          crops = cropsAdapter.fromJson(reader)
          // The bit is cleared even when crops is JSON null, so an explicit null is passed on
          // instead of the default.
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when crops was read. url and ratio have no bit and are passed as read, or
    // as null when absent.
    if (mask == 0xfffffffb.toInt()) {
      // All parameters default value are present: invoke the constructor directly
      return Logo(url, ratio, crops)
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Logo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              // Two threads racing here each find an equivalent constructor, so whichever write
              // lands serves later calls.
              this.constructorRef = it}
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // its marker parameter.
      return localConstructor.newInstance(url, ratio, crops, mask, null)
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value_: Logo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value_.ratio)
    writer.name("crops")
    cropsAdapter.toJson(writer, value_.crops)
    writer.endObject()
  }
}
