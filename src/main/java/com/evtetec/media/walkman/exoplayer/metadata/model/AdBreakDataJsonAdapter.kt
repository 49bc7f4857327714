/*
 * Reads and writes AdBreakData as JSON through Moshi. fromJson walks the object's names and
 * decodes each known value with a per-type adapter. It records in a bit mask which of the twelve
 * properties were present. When all twelve were present it calls the constructor directly;
 * otherwise it uses a reflectively found default-arguments constructor that fills the absent ones.
 * toJson writes all twelve names in a fixed order, and the name list, the when branches and the
 * mask bits must stay in step.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class AdBreakDataJsonAdapter(moshi: Moshi) : JsonAdapter<AdBreakData>() {
  /**
   * Positions here are the indexes selectName returns, so index 0 is ad_dur and mask bit 0x1;
   * adding or reordering a name means moving the matching branch and bit too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_dur",
      "ad_index", "ad_offset", "ad_slate", "break_dur_act", "break_dur_req", "break_index",
      "dmm_data_not_ready", "num_ads", "id", "class", "startDate")

  /**
   * Shared by all four Double properties; the boxed type lets a JSON null decode to null instead
   * of failing.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "duration")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructor: Constructor<AdBreakData>? = null

  /**
   * Capacity 33 is exactly the length of GeneratedJsonAdapter(AdBreakData).
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AdBreakData").append(')') }

  override fun fromJson(reader: JsonReader): AdBreakData {
    reader.beginObject()
    // All bits start set and each decoded property clears its own bit, so a bit still set
    // afterwards means that property was absent.
    var mask0 = -1
    var duration: Double? = null
    var index: Int? = null
    var offset: Double? = null
    var slate: Int? = null
    var breakDuration: Double? = null
    var breakDurationReq: Double? = null
    var breakIndex: Int? = null
    var dataNotReady: Int? = null
    var count: Int? = null
    var id: String? = null
    var type: String? = null
    var startDate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names and their values are discarded, so extra keys never fail the decode.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The bit is cleared even when the value read is null, so an explicit null is kept
          // rather than replaced by the default 0.0.
          duration = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          index = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          offset = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          slate = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          breakDuration = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          breakDurationReq = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          breakIndex = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          dataNotReady = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          count = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          startDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
      }
    }
    reader.endObject()
    // Only the low twelve bits stand for properties, so 0xfffff000 means every one was present.
    // Example: a payload with only ad_dur and num_ads leaves 0xfffffefe and falls through, so
    // breakDurationReq becomes -1.0 while count comes from the JSON.
    if (mask0 == 0xfffff000.toInt()) {
      return AdBreakData(
          duration = duration,
          index = index,
          offset = offset,
          slate = slate,
          breakDuration = breakDuration,
          breakDurationReq = breakDurationReq,
          breakIndex = breakIndex,
          dataNotReady = dataNotReady,
          count = count,
          id = id,
          type = type,
          startDate = startDate
      )
    }
    // The parameter list must match the declared types exactly: the twelve properties in order, an
    // int mask, then the marker type.
    val localConstructor: Constructor<AdBreakData> = this.constructor ?:
        AdBreakData::class.java.getDeclaredConstructor(Double::class.javaObjectType,
        Int::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
        Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructor = it }
    // mask0 tells the constructor which arguments to replace with their defaults; the trailing
    // null fills the Util.DEFAULT_CONSTRUCTOR_MARKER parameter.
    return localConstructor.newInstance(
      duration,
      index, offset, slate, breakDuration, breakDurationReq, breakIndex, dataNotReady,  count, id,
      type, startDate, mask0, null)
  }

  /**
   * Every name is written in the same order as options; how null properties appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AdBreakData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ad_dur")
    doubleAdapter.toJson(writer, value_.duration)
    writer.name("ad_index")
    integerAdapter.toJson(writer, value_.index)
    writer.name("ad_offset")
    doubleAdapter.toJson(writer, value_.offset)
    writer.name("ad_slate")
    integerAdapter.toJson(writer, value_.slate)
    writer.name("break_dur_act")
    doubleAdapter.toJson(writer, value_.breakDuration)
    writer.name("break_dur_req")
    doubleAdapter.toJson(writer, value_.breakDurationReq)
    writer.name("break_index")
    integerAdapter.toJson(writer, value_.breakIndex)
    writer.name("dmm_data_not_ready")
    integerAdapter.toJson(writer, value_.dataNotReady)
    writer.name("num_ads")
    integerAdapter.toJson(writer, value_.count)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("class")
    stringAdapter.toJson(writer, value_.type)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }
}
