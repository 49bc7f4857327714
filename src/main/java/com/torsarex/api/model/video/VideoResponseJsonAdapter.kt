/*
 * Converts VideoResponse to and from a JSON object of seven keys, handing the thumbnail and
 * garlavo values to whatever adapters moshi supplies for those types. fromJson walks the names
 * once, keeping each value in a local and, for each nullable property, a flag recording whether
 * the key appeared. The object is only built after endObject. The float and boolean keys are
 * strict: they may be absent, which keeps the defaults of VideoResponse, but must hold a value
 * when present. toJson writes the keys in the same order as options.
 */
package com.torsarex.api.model.video

import com.torsarex.api.model.image.ImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResponse>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("description", "duration", "is360Video", "mime",
                "garlavo", "thumbnail", "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Float::class.java is the primitive float class in Kotlin, so moshi hands back its primitive
     * float adapter, which reads JSON numbers and not JSON null.
     */
    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.java, emptySet(), "duration")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "is360Video")

    /**
     * Nested types use whatever adapter moshi holds for GarlavoVideoModel and ImageResponse.
     */
    private val nullableGarlavoVideoModelAdapter: JsonAdapter<GarlavoVideoModel?> =
            moshi.adapter(GarlavoVideoModel::class.java, emptySet(), "garlavo")

    private val nullableImageResponseAdapter: JsonAdapter<ImageResponse?> =
            moshi.adapter(ImageResponse::class.java, emptySet(), "thumbnail")

    override fun toString(): String = "GeneratedJsonAdapter(VideoResponse)"

    override fun fromJson(reader: JsonReader): VideoResponse {
        var description: String? = null
        // duration and is360Video need no flags, because a present key can never leave them null,
        // so null here means the key was absent.
        var duration: Float? = null
        var is360Video: Boolean? = null
        var mime: String? = null
        var garlavo: GarlavoVideoModel? = null
        var thumbnail: ImageResponse? = null
        var title: String? = null

        var descriptionSet = false
        var mimeSet = false
        var garlavoSet = false
        var thumbnailSet = false
        var titleSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                1 -> {
                    // A JSON null here ends the parse with JsonDataException rather than falling
                    // back to 0f.
                    duration = (floatAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'duration' was null at ${reader.path}"))
                }
                2 -> {
                    is360Video = (booleanAdapter.fromJson(reader)
                            ?: throw JsonDataException("Non-null value 'is360Video' was null at ${reader.path}"))
                }
                3 -> {
                    mime = nullableStringAdapter.fromJson(reader)
                    mimeSet = true
                }
                4 -> {
                    // The nested adapter consumes the whole garlavo object, or its null, before
                    // the loop moves on to the next name.
                    garlavo = nullableGarlavoVideoModelAdapter.fromJson(reader)
                    garlavoSet = true
                }
                5 -> {
                    thumbnail = nullableImageResponseAdapter.fromJson(reader)
                    thumbnailSet = true
                }
                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoResponse().apply {
            this.description = if (descriptionSet) description else this.description
            // Example: {"title":"Clip","duration":12.5} gives duration 12.5f and title "Clip",
            // while is360Video stays false and mime stays null.
            this.duration = duration ?: this.duration
            this.is360Video = is360Video ?: this.is360Video
            this.mime = if (mimeSet) mime else this.mime
            this.garlavo = if (garlavoSet) garlavo else this.garlavo
            this.thumbnail = if (thumbnailSet) thumbnail else this.thumbnail
            this.title = if (titleSet) title else this.title
        }
    }

    override fun toJson(writer: JsonWriter, video: VideoResponse?) {
        if (video == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // duration and is360Video are always written. Null nullable values go out as JSON null,
        // which JsonWriter drops together with the name unless serializeNulls is set.
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, video.description)
        writer.name("duration")
        floatAdapter.toJson(writer, video.duration)
        writer.name("is360Video")
        booleanAdapter.toJson(writer, video.is360Video)
        writer.name("mime")
        nullableStringAdapter.toJson(writer, video.mime)
        writer.name("garlavo")
        nullableGarlavoVideoModelAdapter.toJson(writer, video.garlavo)
        writer.name("thumbnail")
        nullableImageResponseAdapter.toJson(writer, video.thumbnail)
        writer.name("title")
        nullableStringAdapter.toJson(writer, video.title)
        writer.endObject()
    }
}
