/*
 * Reads and writes Video objects as JSON objects with thirteen optional keys. Each value goes
 * through an adapter from the Moshi instance, including the nested Links, Share and Tracking
 * adapters. fromJson gathers values into locals and tracks in a bitmask which keys were present.
 * It then calls the constructor directly, or, when any key was missing, a constructor found by
 * reflection that applies defaults. toJson writes the keys back in the same order and leaves out
 * the three derived Video properties.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * Index order here fixes the branch numbers in fromJson and the bits they clear; "duration" at
     * index 2 fills durationSeconds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "contentURLs",
            "duration", "headline", "id", "links", "posterImage", "share", "thumbnail", "tracking",
            "cerebroId", "link", "adFreeLink")

    /**
     * Shared by all seven String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Built from a parameterized List<String> type, so each element is read as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "contentURLs")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "durationSeconds")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
            emptySet(), "links")

    private val nullableShareAdapter: JsonAdapter<Share?> = moshi.adapter(Share::class.java,
            emptySet(), "share")

    /**
     * Resolved through the Moshi instance, so nested tracking objects go through whatever adapter
     * it provides for Tracking.
     */
    private val nullableTrackingAdapter: JsonAdapter<Tracking?> = moshi.adapter(Tracking::class.java,
            emptySet(), "tracking")

    /**
     * Cached after the first read that misses a key; it is volatile so the stored reference is
     * visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<Video>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Video").append(')')
    }

    override fun fromJson(reader: JsonReader): Video {
        var description: String? = null
        var contentURLs: List<String>? = null
        var durationSeconds: Int? = null
        var headline: String? = null
        var id: Long? = null
        var links: Links? = null
        var posterImage: String? = null
        var share: Share? = null
        var thumbnail: String? = null
        var tracking: Tracking? = null
        var cerebroId: String? = null
        var link: String? = null
        var adFreeLink: String? = null
        // Starts with all bits set, and the key at index n clears bit n. Bits still set after the
        // loop mark properties left to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    contentURLs = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON number that is not an int, such as 1.5, makes the int adapter fail,
                    // and the whole read aborts.
                    durationSeconds = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    posterImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    share = nullableShareAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    thumbnail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // A JSON null or a repeated key behaves as for every other field: null still
                    // clears the bit, and the last value wins.
                    tracking = nullableTrackingAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    cerebroId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    adFreeLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both name and value keeps the reader aligned on the next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with the low thirteen bits cleared, so every key appeared. An empty object
        // leaves the mask at -1, and {"id":5} gives -1 & ~16 = -17. Both take the else branch,
        // with all thirteen or twelve parameters defaulted.
        return if (mask0 == -8192) {
            Video(
                description = description,
                contentURLs = contentURLs,
                durationSeconds = durationSeconds,
                headline = headline,
                id = id,
                links = links,
                posterImage = posterImage,
                share = share,
                thumbnail = thumbnail,
                tracking = tracking,
                cerebroId = cerebroId,
                link = link,
                adFreeLink = adFreeLink
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // Parameters are the thirteen property types, the int mask and a marker. List is
            // matched by its erased class, and the marker is passed as null.
            localConstructor =
                localConstructor ?: Video::class.java.getDeclaredConstructor(
                        String::class.java, List::class.java, Int::class.javaObjectType,
                        String::class.java, Long::class.javaObjectType, Links::class.java,
                        String::class.java, Share::class.java, String::class.java,
                        Tracking::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            constructorRef = it
                }
            localConstructor.newInstance(
                    description,
                    contentURLs,
                    durationSeconds,
                    headline,
                    id,
                    links,
                    posterImage,
                    share,
                    thumbnail,
                    tracking,
                    cerebroId,
                    link,
                    adFreeLink,
                    mask0,
                    null
            )
        }
    }

    /**
     * Keys follow the options order, and durationSeconds is written under "duration".
     * progressiveDownloadLink, mobileSourceLink and durationMillis are not written, so a round
     * trip rebuilds them from links, link, adFreeLink and duration.
     */
    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("contentURLs")
        nullableListOfStringAdapter.toJson(writer, value.contentURLs)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.durationSeconds)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.name("posterImage")
        nullableStringAdapter.toJson(writer, value.posterImage)
        writer.name("share")
        nullableShareAdapter.toJson(writer, value.share)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnail)
        writer.name("tracking")
        // A null property value is handed to the writer, whose serializeNulls setting decides
        // whether the key is kept.
        nullableTrackingAdapter.toJson(writer, value.tracking)
        writer.name("cerebroId")
        nullableStringAdapter.toJson(writer, value.cerebroId)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("adFreeLink")
        nullableStringAdapter.toJson(writer, value.adFreeLink)
        writer.endObject()
    }
}
