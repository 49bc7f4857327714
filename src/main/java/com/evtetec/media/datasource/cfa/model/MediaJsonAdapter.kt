/*
 * Converts the Media model to and from a sixteen-key JSON object, handing nested values to
 * adapters from the supplied Moshi for MediaSource, MediaImage lists, TextTrack lists,
 * MediaAdvertisingInfo, MediaNetwork and MediaSchedule. fromJson reads keys in any order into
 * locals and clears one bit of mask0 for each key it sees. It rejects a JSON null for duration,
 * tracking, authenticationTypes, images and textTracks. When all sixteen keys appeared it calls
 * Media's constructor directly; otherwise it calls Kotlin's default-argument constructor, looked
 * up by reflection and kept in constructorRef, so absent keys take Media's declared defaults.
 * toJson writes all sixteen keys in the order of options.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaJsonAdapter(moshi: Moshi) :
        JsonAdapter<Media>() {
    /**
     * A key's position in this list is the index selectName returns, and it matches the when
     * branch and bit number below; adding a key needs a new option, the next power-of-two bit, a
     * new full-mask value and a new parameter type in the reflective lookup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "source", "description",
            "duration", "language", "type", "entityType", "streamType", "tracking", "authenticationTypes",
            "images", "textTracks", "advertisingInfo", "network", "schedule")

    /**
     * Shared by every String field: id, title, description, language, type, entityType and
     * streamType.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val sourceAdapter: JsonAdapter<MediaSource?> = moshi.adapter(MediaSource::class.java,
            emptySet(), "source")

    /**
     * Requested for the primitive int type, matching the int parameter that the constructor lookup
     * and the duration!! in the direct call expect.
     */
    private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "duration")

    /**
     * Values inside the inner maps go through Moshi's general Object adapter, so a JSON number
     * arrives as a Double and a nested object arrives as a map.
     */
    private val trackingAdapter: JsonAdapter<Map<String, Map<String, Any>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java)), emptySet(), "tracking")

    private val authenticationTypesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "authenticationTypes")

    private val imagesAdapter: JsonAdapter<List<MediaImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MediaImage::class.java), emptySet(), "images")

    private val textTracksAdapter: JsonAdapter<List<TextTrack>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            TextTrack::class.java), emptySet(), "textTracks")

    private val advertisingInfoAdapter: JsonAdapter<MediaAdvertisingInfo?> = moshi.adapter(MediaAdvertisingInfo::class.java,
            emptySet(), "advertisingInfo")

    private val networkAdapter: JsonAdapter<MediaNetwork?> = moshi.adapter(MediaNetwork::class.java,
            emptySet(), "network")

    private val scheduleAdapter: JsonAdapter<MediaSchedule?> = moshi.adapter(MediaSchedule::class.java,
            emptySet(), "schedule")

    @Volatile
    private var constructorRef: Constructor<Media>? = null

    override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(").append("Media").append(')').toString()

    override fun fromJson(reader: JsonReader): Media {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var source: MediaSource? = null
        var description: String? = null
        // Starts at 0 rather than null because newInstance cannot pass null for the primitive int
        // parameter; when the key is absent, the 16 bit stays set and the constructor replaces
        // this 0 with Media's default.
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
        // Bit n belongs to option n: all bits start set and each read clears its bit, while a
        // repeated key only overwrites the local and leaves the mask unchanged.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    source = sourceAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    duration = durationAdapter.fromJson(reader)
                    // A key that is present with a JSON null is an error here and for the four
                    // other non-null fields below, not a fall-back to the default; the exception
                    // built by Util.unexpectedNull names the field.
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    } else {
                        mask0 = mask0 and (16.inv())
                    }
                }
                5 -> {
                    language = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    entityType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    streamType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    tracking = trackingAdapter.fromJson(reader)
                    if (tracking == null) {
                        throw Util.unexpectedNull("tracking", "tracking", reader)
                    } else {
                        mask0 = mask0 and (512.inv())
                    }
                }
                10 -> {
                    authenticationTypes = authenticationTypesAdapter.fromJson(reader)
                    if (authenticationTypes == null) {
                        throw Util.unexpectedNull("authenticationTypes", "authenticationTypes", reader)
                    } else {
                        mask0 = mask0 and (1024.inv())
                    }
                }
                11 -> {
                    images = imagesAdapter.fromJson(reader)
                    if (images == null) {
                        throw Util.unexpectedNull("images", "images", reader)
                    } else {
                        mask0 = mask0 and (2048.inv())
                    }
                }
                12 -> {
                    textTracks = textTracksAdapter.fromJson(reader)
                    if (textTracks == null) {
                        throw Util.unexpectedNull("textTracks", "textTracks", reader)
                    } else {
                        mask0 = mask0 and (4096.inv())
                    }
                }
                13 -> {
                    advertisingInfo = advertisingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    network = networkAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    schedule = scheduleAdapter.fromJson(reader)
                    mask0 = mask0 and (32768.inv())
                }
                -1 -> {
                    // A key not in options is skipped together with its whole value, so extra JSON
                    // data is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -65536 is -1 with the low sixteen bits cleared, meaning every key was read; the non-null
        // fields have then passed their null checks, so the !! and the casts below hold.
        return if (mask0 == -65536) {
            Media(
                    id = id,
                    title = title,
                    source = source,
                    description = description,
                    duration = duration!!,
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
            // The parameter types must follow Media's constructor order, followed by the int mask
            // and the DefaultConstructorMarker that Kotlin appends; a mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val localConstructor = constructorRef
                    ?: Media::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            MediaSource::class.java, String::class.java, Int::class.javaPrimitiveType,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            Map::class.java, List::class.java, List::class.java, List::class.java,
                            MediaAdvertisingInfo::class.java, MediaNetwork::class.java, MediaSchedule::class.java,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Example: every key except "schedule" leaves mask0 at -32768, with only the 32768 bit
            // set, so schedule takes Media's default and the other fifteen values come from the
            // JSON; the trailing null fills the marker slot.
            localConstructor.newInstance(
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

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in options order whatever its value; null fields are emitted or
        // dropped according to the writer's serializeNulls setting, so reading the output back
        // gives any dropped keys Media's defaults.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("duration")
        durationAdapter.toJson(writer, value_.duration)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("entityType")
        stringAdapter.toJson(writer, value_.entityType)
        writer.name("streamType")
        stringAdapter.toJson(writer, value_.streamType)
        writer.name("tracking")
        trackingAdapter.toJson(writer, value_.tracking)
        writer.name("authenticationTypes")
        authenticationTypesAdapter.toJson(writer, value_.authenticationTypes)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("textTracks")
        textTracksAdapter.toJson(writer, value_.textTracks)
        writer.name("advertisingInfo")
        advertisingInfoAdapter.toJson(writer, value_.advertisingInfo)
        writer.name("network")
        networkAdapter.toJson(writer, value_.network)
        writer.name("schedule")
        scheduleAdapter.toJson(writer, value_.schedule)
        writer.endObject()
    }
}
