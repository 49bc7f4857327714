/*
 * Converts TimedMetadataData to and from JSON through Moshi. fromJson matches each name against
 * options and decodes it with the double, string or map adapter. It clears one bit per property in
 * mask0. When all eight were read it calls the constructor directly; otherwise it goes through a
 * cached default-arguments constructor that fills the rest. toJson emits the eight names in the
 * same order.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class TimedMetadataDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimedMetadataData>() {
    /**
     * Index order here drives the when branches and mask bits: duration is 0 and 0x1, events is 7
     * and 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "adID", "adUnit", "api", "creative", "creativeID", "customer_events", "events")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "duration")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adId")

    /**
     * One adapter serves both map properties, decoding objects whose values are arrays of strings.
     */
    private val mapAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "customerEvents")

    /**
     * Resolved by reflection the first time a property is missing, then reused for later decodes.
     */
    @Volatile
    private var constructor: Constructor<TimedMetadataData>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TimedMetadataData").append(')') }

    override fun fromJson(reader: JsonReader): TimedMetadataData {
      reader.beginObject()
      var mask0 = -1
      var duration: Double? = null
      var adId: String? = null
      var adUnit: String? = null
      var api: String? = null
      var creative: String? = null
      var creativeId: String? = null
      var customerEvents: Map<String, List<String>>? = null
      var events: Map<String, List<String>>? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unrecognised keys are skipped together with their values.
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            duration = doubleAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
          }
          1 -> {
            adId = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
          }
          2 -> {
            adUnit = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
          }
          3 -> {
            api = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
          }
          4 -> {
            creative = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
          }
          5 -> {
            creativeId = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
          }
          6 -> {
            // customer_events and events share the adapter but keep separate bits, so either can
            // be absent while the other is read.
            customerEvents = mapAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
          7 -> {
            events = mapAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
          }
        }
      }
      reader.endObject()
      // Eight cleared property bits leave 0xffffff00. Example: JSON holding only adID leaves
      // 0xfffffffd, so duration falls back to 0.0 and the others to null through the reflective
      // path.
      if (mask0 == 0xffffff00.toInt()) {
        return TimedMetadataData(
            duration = duration,
            adId = adId,
            adUnit = adUnit,
            api = api,
            creative = creative,
            creativeId = creativeId,
            customerEvents = customerEvents,
            events = events
        )
      }
      // Parameter types are the eight properties in declaration order, with both maps as raw Map,
      // followed by the int mask and the marker.
      val localConstructor: Constructor<TimedMetadataData> = this.constructor ?:
          TimedMetadataData::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
      // The trailing null fills the marker parameter, and mask0 selects which arguments are
      // replaced by their defaults.
      return localConstructor.newInstance(
        duration,
        adId, adUnit, api, creative, creativeId, customerEvents, events, mask0, null)
    }

    /**
     * Writes names in options order; null properties follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TimedMetadataData?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("duration")
      doubleAdapter.toJson(writer, value_.duration)
      writer.name("adID")
      stringAdapter.toJson(writer, value_.adId)
      writer.name("adUnit")
      stringAdapter.toJson(writer, value_.adUnit)
      writer.name("api")
      stringAdapter.toJson(writer, value_.api)
      writer.name("creative")
      stringAdapter.toJson(writer, value_.creative)
      writer.name("creativeID")
      stringAdapter.toJson(writer, value_.creativeId)
      writer.name("customer_events")
      mapAdapter.toJson(writer, value_.customerEvents)
      writer.name("events")
      mapAdapter.toJson(writer, value_.events)
      writer.endObject()
    }
  }
