/*
 * Converts a Video to and from a JSON object with Moshi. Reading walks the object's names and
 * matches each against the fixed list in options by index. Each value is handed to a nested
 * adapter for its type, and one bit of a mask is cleared for every property that was present. The
 * mask is then passed to Video's default-arguments constructor, so properties missing from the
 * JSON keep their declared defaults; that constructor is found by reflection once and cached in
 * constructorRef. Writing emits every property in the same order through the same nested adapters,
 * and the JSON name "duration" maps to durationSeconds in both directions.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * selectName returns the position of a name in this list, and fromJson's branches and mask
     * bits depend on that position. Adding, removing or reordering a name here needs the same
     * change to the branch numbers and bit constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("blackedOut", "colorPrimary",
            "description", "deviceRestrictions", "contentURLs", "dtcEvent", "duration", "headline",
            "id", "links", "liveStream", "minimumNetworkBucketForAutoplay", "note", "posterImage",
            "share", "supportsAutoplay", "thumbnail", "timeRestrictions", "tracking", "watchEvent",
            "cerebroId")

    /**
     * Each nested adapter is shared by every property of its type. This one reads and writes
     * blackedOut, dtcEvent, liveStream, supportsAutoplay and watchEvent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
            emptySet(), "blackedOut")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "colorPrimary")

    private val nullableDeviceRestrictionsAdapter: JsonAdapter<DeviceRestrictions?> =
            moshi.adapter<DeviceRestrictions?>(DeviceRestrictions::class.java, emptySet(),
                    "deviceRestrictions")

    /**
     * The type is built with Types.newParameterizedType so that Moshi resolves an adapter for a
     * List of String elements rather than a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "contentURLs")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "durationSeconds")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter<Links?>(Links::class.java,
            emptySet(), "links")

    private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter<Share?>(Share::class.java,
            emptySet(), "share")

    private val nullableTimeRestrictionsAdapter: JsonAdapter<TimeRestrictions?> =
            moshi.adapter<TimeRestrictions?>(TimeRestrictions::class.java, emptySet(), "timeRestrictions")

    private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter<Tracking?>(Tracking::class.java,
            emptySet(), "tracking")

    /**
     * Filled on the first fromJson call and reused after that. It is volatile so a constructor
     * stored by one thread is seen by the others. Two threads that both find it null each look it
     * up and store an equivalent constructor, which only repeats the reflection work.
     */
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Video").append(')')
    }

    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()
        var blackedOut: Boolean? = null
        var colorPrimary: String? = null
        var description: String? = null
        var deviceRestrictions: DeviceRestrictions? = null
        var contentURLs: List<String?>? = null
        var dtcEvent: Boolean? = null
        var durationSeconds: Int? = null
        var headline: String? = null
        var id: Long? = null
        var links: Links? = null
        var liveStream: Boolean? = null
        var minimumNetworkBucketForAutoplay: Int? = null
        var note: String? = null
        var posterImage: String? = null
        var share: Share? = null
        var supportsAutoplay: Boolean? = null
        var thumbnail: String? = null
        var timeRestrictions: TimeRestrictions? = null
        var tracking: Tracking? = null
        var watchEvent: Boolean? = null
        var cerebroId: String? = null
        // Every bit starts set, and a set bit means "use the default". The branch for option n
        // clears bit n. For example, an object holding only blackedOut (bit 0) and id (bit 8)
        // leaves the mask at 0xfffffefe.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so the property becomes null rather than
                    // its default. If a name appears twice, the later value overwrites the earlier
                    // one.
                    blackedOut = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    colorPrimary = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    deviceRestrictions = nullableDeviceRestrictionsAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    contentURLs = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    dtcEvent = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // The JSON name "duration" (option 6) is stored in durationSeconds.
                    durationSeconds = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    liveStream = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    minimumNetworkBucketForAutoplay = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    posterImage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    share = nullableShareAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    supportsAutoplay = booleanAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    timeRestrictions = nullableTimeRestrictionsAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    tracking = nullableTrackingAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    watchEvent = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    cerebroId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a name that is not in options. Both the name and
                    // its whole value, including any nested object or array, are skipped so that
                    // the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor: Constructor<Video>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter types must match Video's synthetic default-arguments constructor
            // exactly. They are the 21 property types in declaration order, followed by the
            // primitive int mask and the DefaultConstructorMarker that Kotlin adds. Boxed types
            // are used here so that null can be passed for any property.
            localConstructor = Video::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, DeviceRestrictions::class.java, List::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, Long::class.javaObjectType, Links::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, Share::class.java, Boolean::class.javaObjectType, String::class.java, TimeRestrictions::class.java, Tracking::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            this.constructorRef = localConstructor
        }
        // Arguments follow the same order as the parameter types above, and the trailing null
        // fills the marker slot. For every bit still set in mask, the constructor ignores the null
        // passed for that property and uses its default.
        return localConstructor.newInstance(blackedOut, colorPrimary, description, deviceRestrictions,
                contentURLs, dtcEvent, durationSeconds, headline, id, links, liveStream, minimumNetworkBucketForAutoplay, note, posterImage,
                share, supportsAutoplay, thumbnail, timeRestrictions, tracking, watchEvent, cerebroId,
                mask, null)
    }

    /**
     * Throws on a null Video instead of writing JSON null. Every property is written under its
     * JSON name in option order, and whether null-valued properties appear in the output depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blackedOut")
        booleanAdapter.toJson(writer, value_.blackedOut)
        writer.name("colorPrimary")
        nullableStringAdapter.toJson(writer, value_.colorPrimary)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("deviceRestrictions")
        nullableDeviceRestrictionsAdapter.toJson(writer, value_.deviceRestrictions)
        writer.name("contentURLs")
        nullableListOfStringAdapter.toJson(writer, value_.contentURLs)
        writer.name("dtcEvent")
        booleanAdapter.toJson(writer, value_.dtcEvent)
        // Written as "duration" rather than the property name, matching fromJson, so that written
        // JSON reads back into durationSeconds.
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value_.durationSeconds)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value_.headline)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value_.links)
        writer.name("liveStream")
        booleanAdapter.toJson(writer, value_.liveStream)
        writer.name("minimumNetworkBucketForAutoplay")
        nullableIntAdapter.toJson(writer, value_.minimumNetworkBucketForAutoplay)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("posterImage")
        nullableStringAdapter.toJson(writer, value_.posterImage)
        writer.name("share")
        nullableShareAdapter.toJson(writer, value_.share)
        writer.name("supportsAutoplay")
        booleanAdapter.toJson(writer, value_.supportsAutoplay)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("timeRestrictions")
        nullableTimeRestrictionsAdapter.toJson(writer, value_.timeRestrictions)
        writer.name("tracking")
        nullableTrackingAdapter.toJson(writer, value_.tracking)
        writer.name("watchEvent")
        booleanAdapter.toJson(writer, value_.watchEvent)
        writer.name("cerebroId")
        nullableStringAdapter.toJson(writer, value_.cerebroId)
        writer.endObject()
    }
}
