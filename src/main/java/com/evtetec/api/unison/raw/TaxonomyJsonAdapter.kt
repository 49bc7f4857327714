/*
 * Maps Taxonomy to and from a JSON object with id, type and title members. Every constructor
 * parameter has a default, so fromJson records in a bit mask which members were read. Unless all
 * three were read, it calls the Kotlin default-argument constructor through reflection, so missing
 * members take their defaults.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class TaxonomyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Taxonomy>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * This is cached lazily on the first partial object. A race only repeats the lookup, and
   * volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Taxonomy>? = null

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Taxonomy").append(')') }

  public override fun fromJson(reader: JsonReader): Taxonomy {
    // Bit n set means parameter n was not seen, so starting at -1 marks all of them as missing.
    var mask0 = -1
    var id: String? = null
    var type: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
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
    // With bits 0 to 2 all cleared the mask is 0xfffffff8, meaning every member was present.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Taxonomy(
          id = id,
          type = type,
          title = title
      )
    }
    // For example, input with only id gives mask 0xfffffffe. The default-argument constructor then
    // substitutes defaults for type and title, whose bits remain set.
    val localConstructor: Constructor<Taxonomy> = this.constructorRef ?:
        Taxonomy::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        type,
        title,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Taxonomy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
