/*
 * Converts Media to and from a JSON object of sixteen known keys, each decoded by an adapter
 * chosen for its field type and built once from the supplied Moshi. fromJson walks the object,
 * routes each key by its index in the options table, and clears one bit of a sixteen-bit mask per
 * key seen; unknown keys are skipped. When every key was present the values go straight into the
 * Media constructor. Otherwise a cached reflective constructor receives the mask and fills the
 * missing fields with Media's own defaults. toJson writes all sixteen keys in the same fixed
 * order.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MediaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Media>() {
  /**
   * Each name's position is both its when branch number and its mask bit, so "id" is 0 with bit
   * 0x1 and "schedule" is 15 with bit 0x8000. Reordering this list means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source",
      "description", "duration", "language", "type", "entityType", "streamType", "tracking",
      "authenticationTypes", "images", "textTracks", "advertisingInfo", "network", "schedule")

  /**
   * This one String adapter serves id, title, description, language, type, entityType and
   * streamType alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableMediaSourceAdapter: JsonAdapter<MediaSource?> =
      moshi.adapter(MediaSource::class.java, emptySet(), "source")

  /**
   * Built for the primitive int type, so duration never ends up null: a JSON null for it ends in
   * an exception rather than a null field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "duration")

  /**
   * Decodes tracking as string keys mapped to nested maps of arbitrary JSON values. This adapter
   * and the three list adapters below are typed non-null, so fromJson throws when any of those
   * four keys holds JSON null.
   */
  private val mapOfStringMapOfStringAnyAdapter: JsonAdapter<Map<String,
      Map<String, Any>>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "tracking")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "authenticationTypes")

  private val listOfMediaImageAdapter: JsonAdapter<List<MediaImage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MediaImage::class.java),
      emptySet(), "images")

  private val listOfTextTrackAdapter: JsonAdapter<List<TextTrack>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TextTrack::class.java),
      emptySet(), "textTracks")

  private val nullableMediaAdvertisingInfoAdapter: JsonAdapter<MediaAdvertisingInfo?> =
      moshi.adapter(MediaAdvertisingInfo::class.java, emptySet(), "advertisingInfo")

  private val nullableMediaNetworkAdapter: JsonAdapter<MediaNetwork?> =
      moshi.adapter(MediaNetwork::class.java, emptySet(), "network")

  private val nullableMediaScheduleAdapter: JsonAdapter<MediaSchedule?> =
      moshi.adapter(MediaSchedule::class.java, emptySet(), "schedule")

  /**
   * Cached on the first read that lacks a key; two threads may both look it up, each storing an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Media>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Media").append(')') }

  override fun fromJson(reader: JsonReader): Media {
    var id: String? = null
    var title: String? = null
    var source: MediaSource? = null
    var description: String? = null
    // duration starts at 0 while the other locals start null. When "duration" is absent this 0 is
    // still passed, but its set mask bit makes the constructor apply Media's own default instead.
    var duration: Int? = 0
    var language: String? = null
    var type: String? = null
    var entityType: String? = null
    var streamType: String? = null
    var tracking: Map<String, Map<String, Any>>? = null
    var authenticationTypes: List<String>? = null
    var images: List<MediaImage>? = null
    var textTracks: List<TextTrack>? = null
    var advertisingInfo: MediaAdvertisingInfo? = null
    var network: MediaNetwork? = null
    var schedule: MediaSchedule? = null
    // All bits start set; a bit cleared below records that its key was read, even when the value
    // read was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          source = nullableMediaSourceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // A null here is rejected, and the thrown error names duration as both the property and
          // the JSON key.
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          language = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          entityType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          streamType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          // The same non-null rule as duration holds for tracking, authenticationTypes, images and
          // textTracks, each reporting its own name.
          tracking = mapOfStringMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracking",
              "tracking", reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        10 -> {
          authenticationTypes = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("authenticationTypes", "authenticationTypes", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          images = listOfMediaImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
              "images", reader)
          mask0 = mask0 and 0x00000800.inv()
        }
        12 -> {
          textTracks = listOfTextTrackAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("textTracks", "textTracks", reader)
          mask0 = mask0 and 0x00001000.inv()
        }
        13 -> {
          advertisingInfo = nullableMediaAdvertisingInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          network = nullableMediaNetworkAdapter.fromJson(reader)
          mask0 = mask0 and 0x00004000.inv()
        }
        15 -> {
          schedule = nullableMediaScheduleAdapter.fromJson(reader)
          mask0 = mask0 and 0x00008000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0000 is -1 with all sixteen low bits cleared, so the direct call happens only when
    // every key was read. The casts then hold because each non-null key either decoded a value or
    // threw.
    if (mask0 == 0xffff0000.toInt()) {
      return Media(
          id = id,
          title = title,
          source = source,
          description = description,
          duration = duration as Int,
          language = language,
          type = type,
          entityType = entityType,
          streamType = streamType,
          tracking = tracking as Map<String, Map<String, Any>>,
          authenticationTypes = authenticationTypes as List<String>,
          images = images as List<MediaImage>,
          textTracks = textTracks as List<TextTrack>,
          advertisingInfo = advertisingInfo,
          network = network,
          schedule = schedule
      )
    } else {
      // Example: {"id":"x","duration":30} clears bits 0x1 and 0x10, leaving mask0 at 0xffffffee,
      // so this constructor gives the other fourteen fields Media's defaults. The parameter types
      // must follow Media's fields in order, then the int mask and the marker.
      val localConstructor: Constructor<Media> =
          this.constructorRef ?:
              Media::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              MediaSource::class.java, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Map::class.java, List::class.java, List::class.java, List::class.java,
              MediaAdvertisingInfo::class.java, MediaNetwork::class.java, MediaSchedule::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
      // Arguments follow the constructor's parameter order; mask0 selects the defaulted fields,
      // and the final null fills the marker parameter.
      return localConstructor.newInstance(
          id,
          title,
          source,
          description,
          duration,
          language,
          type,
          entityType,
          streamType,
          tracking,
          authenticationTypes,
          images,
          textTracks,
          advertisingInfo,
          network,
          schedule,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Media?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in options order. Nullable fields hand null to their adapters, and whether those
    // keys appear depends on the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("source")
    nullableMediaSourceAdapter.toJson(writer, value.source)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value.language)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("entityType")
    nullableStringAdapter.toJson(writer, value.entityType)
    writer.name("streamType")
    nullableStringAdapter.toJson(writer, value.streamType)
    writer.name("tracking")
    mapOfStringMapOfStringAnyAdapter.toJson(writer, value.tracking)
    writer.name("authenticationTypes")
    listOfStringAdapter.toJson(writer, value.authenticationTypes)
    writer.name("images")
    listOfMediaImageAdapter.toJson(writer, value.images)
    writer.name("textTracks")
    listOfTextTrackAdapter.toJson(writer, value.textTracks)
    writer.name("advertisingInfo")
    nullableMediaAdvertisingInfoAdapter.toJson(writer, value.advertisingInfo)
    writer.name("network")
    nullableMediaNetworkAdapter.toJson(writer, value.network)
    writer.name("schedule")
    nullableMediaScheduleAdapter.toJson(writer, value.schedule)
    writer.endObject()
  }
}
