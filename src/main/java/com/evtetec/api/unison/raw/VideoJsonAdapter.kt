/*
 * Reads and writes Video objects as JSON, one field at a time. The options table turns each known
 * key into an index that fromJson dispatches on. Each value goes to a typed adapter fetched from
 * the Moshi instance when this adapter is built. id and playbackId must be present and non-null,
 * or parsing fails with JsonDataException; every other field stays null when absent. toJson writes
 * the eleven keys in a fixed order and hands nulls to the writer, whose serializeNulls setting
 * decides whether they appear.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * Positions here are the indices matched in fromJson, from id at 0 to aspectRatio at 10, so
     * adding or reordering a key means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "playbackId", "title", "subtitle", "duration", "caption", "metadata", "thumbnail", "streamType", "logo", "aspectRatio")

    /**
     * Used only for id and playbackId; the caller turns a JSON null from it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The same String adapter, typed as nullable and shared by the five optional string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java, emptySet(), "metadata")
    private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")
    private val logoAdapter: JsonAdapter<Logo> = moshi.adapter(Logo::class.java, emptySet(), "logo")

    /**
     * Each recognized key overwrites its local, so if a key appears twice the later value wins;
     * required fields are checked only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()
        var id: String? = null
        var playbackId: String? = null
        var title: String? = null
        var subtitle: String? = null
        var duration: String? = null
        var caption: String? = null
        var metadata: Metadata? = null
        var thumbnail: Thumbnail? = null
        var streamType: String? = null
        var logo: Logo? = null
        var aspectRatio: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent id is
                    // caught later by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    playbackId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackId", "playbackId", reader)
                }
                2 -> {
                    // Optional fields take JSON null as-is, so null and absent both leave the
                    // value null.
                    title = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    caption = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    metadata = metadataAdapter.fromJson(reader)
                }
                7 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                }
                8 -> {
                    streamType = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    logo = logoAdapter.fromJson(reader)
                }
                10 -> {
                    aspectRatio = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are dropped: the name is consumed first, then its value,
                    // including any nested object or array, so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a"} gets past the loop but throws missingProperty for playbackId
        // here.
        return Video(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            playbackId = playbackId ?: throw Util.missingProperty("playbackId", "playbackId", reader),
            title = title,
            subtitle = subtitle,
            duration = duration,
            caption = caption,
            metadata = metadata,
            thumbnail = thumbnail,
            streamType = streamType,
            logo = logo,
            aspectRatio = aspectRatio
        )
    }

    /**
     * Never writes a null Video itself; callers that need that must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("playbackId")
        stringAdapter.toJson(writer, value.playbackId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value.duration)
        writer.name("caption")
        nullableStringAdapter.toJson(writer, value.caption)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("streamType")
        nullableStringAdapter.toJson(writer, value.streamType)
        writer.name("logo")
        logoAdapter.toJson(writer, value.logo)
        writer.name("aspectRatio")
        nullableStringAdapter.toJson(writer, value.aspectRatio)
        writer.endObject()
    }

    /**
     * Capacity 27 is the exact length of the result: 21 characters for the prefix, 5 for Video and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(27)
        .append("GeneratedJsonAdapter(")
        .append("Video")
        .append(')')
        .toString()
}
