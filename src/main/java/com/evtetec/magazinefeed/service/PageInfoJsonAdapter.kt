/*
 * Converts PageInfo to and from JSON with one shared nullable Int adapter. fromJson records which
 * of the three keys appeared in a bitmask. It uses the plain constructor only when all three are
 * present, and otherwise a cached reflective default-argument constructor.
 */
package com.evtetec.magazinefeed.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resultCount", "offset",
      "totalCount")

  /**
   * javaObjectType requests boxed Integer, so JSON nulls decode to null for all three fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "resultCount")

  @Volatile
  private var constructorRef: Constructor<PageInfo>? = null

  override fun fromJson(reader: JsonReader): PageInfo? {
    var resultCount: Int? = null
    var offset: Int? = null
    var totalCount: Int? = null
    // Bit 0 stands for resultCount, bit 1 for offset and bit 2 for totalCount. A set bit means the
    // key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          resultCount = nullableIntAdapter.fromJson(reader)
          // An explicit null still clears the bit and counts as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          offset = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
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
    // 0xfffffff8 means all three low bits are cleared. For example, {"offset":10} leaves the mask
    // at 0xfffffffd, so the reflective path fills resultCount and totalCount with their null
    // defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      PageInfo(
        resultCount = resultCount,
        offset = offset,
        totalCount = totalCount
      )
    } else {
      // The nullable Int parameters appear as java.lang.Integer, followed by the primitive int
      // mask and the marker.
      val localConstructor = constructorRef ?:
          PageInfo::class.java.getDeclaredConstructor(
          java.lang.Integer::class.java,
          java.lang.Integer::class.java,
          java.lang.Integer::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
      localConstructor.newInstance(
          resultCount,
          offset,
          totalCount,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws, so callers must wrap the adapter in nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resultCount")
    nullableIntAdapter.toJson(writer, value_.resultCount)
    writer.name("offset")
    nullableIntAdapter.toJson(writer, value_.offset)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }

  /**
   * 30 is 21 characters of prefix, plus 8 for the name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PageInfo").append(')') }
}
