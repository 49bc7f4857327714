/*
 * Converts TimeRestrictions to and from a JSON object with two string keys. fromJson records in
 * mask0 which keys were present and calls Kotlin's default-argument constructor, which it looks up
 * by reflection on first use and caches in constructorRef. toJson always writes both names.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TimeRestrictionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TimeRestrictions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("embargoDate", "expirationDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "embargoDate")

  @Volatile
  private var constructorRef: Constructor<TimeRestrictions>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimeRestrictions").append(')') }

  public override fun fromJson(reader: JsonReader): TimeRestrictions {
    var embargoDate: String? = null
    var expirationDate: String? = null
    // Starts at -1 with all bits set, so every parameter uses its default until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          embargoDate = stringAdapter.fromJson(reader)
          // Clears bit 0 for embargoDate, and the next branch clears bit 1 for expirationDate.
          // With both keys present mask0 becomes 0xfffffffc and no defaults apply; with neither
          // key it stays -1 and both values come from defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          expirationDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup signature is the two String parameters, then the Int mask, then the marker type;
    // adding a property requires changing this list.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        TimeRestrictions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The null in last place fills the marker parameter.
    return localConstructor.newInstance(
        embargoDate,
        expirationDate,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: TimeRestrictions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still written, and the writer's serializeNulls setting decides whether
    // their names appear.
    writer.beginObject()
    writer.name("embargoDate")
    stringAdapter.toJson(writer, value.embargoDate)
    writer.name("expirationDate")
    stringAdapter.toJson(writer, value.expirationDate)
    writer.endObject()
  }
}
