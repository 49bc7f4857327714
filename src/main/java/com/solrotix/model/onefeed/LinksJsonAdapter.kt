/*
 * Converts Links to and from a JSON object with the members mobile and web, using the Mobile and
 * Web adapters from Moshi. fromJson marks each member it sees by clearing one mask bit. It then
 * builds the result through the cached default-argument constructor, so parameters that were never
 * seen fall back to their Kotlin defaults. toJson writes both members whether or not they are
 * null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile", "web")

  private val mobileAdapter: JsonAdapter<Mobile?> = moshi.adapter(Mobile::class.java, emptySet(),
      "mobile")

  private val webAdapter: JsonAdapter<Web?> = moshi.adapter(Web::class.java, emptySet(), "web")

  // Cached synthetic constructor that applies the defaults selected by the mask.
  @Volatile
  private var constructorRef: Constructor<Links>? = null

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Links").append(')') }

  public override fun toJson(writer: JsonWriter, value_: Links?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    mobileAdapter.toJson(writer, value_.mobile)
    writer.name("web")
    webAdapter.toJson(writer, value_.web)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Links {
    var mobile: Mobile? = null
    var web: Web? = null
    // Bit 0 tracks mobile and bit 1 tracks web. A bit still set at the end selects that
    // parameter's default.
    var `value_mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mobile = mobileAdapter.fromJson(reader)
          `value_mask0` = `value_mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          web = webAdapter.fromJson(reader)
          // Only web read: the mask ends as -1 and ~2, which is -3. Bit 0 stays set, so mobile
          // takes its default.
          `value_mask0` = `value_mask0` and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Parameter types are the two fields, then the Int mask, then the marker type. This matches
    // the extra constructor Kotlin emits for default arguments.
    val localConstructor: Constructor<Links> = this.constructorRef
        ?: Links::class.java.getDeclaredConstructor(Mobile::class.java, Web::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(
        mobile,
        web,
        `value_mask0`,
        null
    )
  }
}
