/*
 * Converts BodyComponent objects to and from JSON objects with the keys type, data and tags, and
 * hands each value to an adapter obtained from the given Moshi instance. Reading stores each value
 * in a local variable as its key is read. The object is then built through the plain constructor,
 * or, when tags was absent, through a reflected defaults constructor cached in constructorRef.
 * Writing always emits all three keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BodyComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BodyComponent>() {
  /**
   * selectName returns a key's index in this list, so the cases 0, 1 and 2 in fromJson depend on
   * this order, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "data",
      "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val bodyAdapter: JsonAdapter<Body> = moshi.adapter<Body>(Body::class.java, emptySet(),
      "data")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  @Volatile
  private var constructorRef: Constructor<BodyComponent>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BodyComponent").append(')')
  }

  override fun fromJson(reader: JsonReader): BodyComponent {
    var type: String? = null
    var data_: Body? = null
    var tags: List<String>? = null
    // Each set bit marks a constructor parameter that should take its default. Only bit 2, for
    // tags, is ever cleared here.
    var mask0 = -1
    reader.beginObject()
    // A JSON null for any of the three keys throws at once. A repeated key overwrites the earlier
    // value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          // data_
          data_ = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        2 -> {
          // tags
          tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
              "tags", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with tags present, mask0 becomes -1 and 0xfffffffb, which is 0xfffffffb, so the
    // direct call runs. Without tags, mask0 stays -1, and the defaults constructor receives a null
    // tags with bit 2 still set, so it uses the default.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BodyComponent(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          tags = tags as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BodyComponent> = this.constructorRef
          ?: BodyComponent::class.java.getDeclaredConstructor(
          String::class.java, Body::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BodyComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("data")
    bodyAdapter.toJson(writer, value_.data)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
