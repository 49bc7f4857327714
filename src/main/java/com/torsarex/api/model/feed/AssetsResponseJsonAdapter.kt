/*
 * Converts AssetsResponse to and from JSON objects with "images" and "videos" keys, handing each
 * list to an element adapter taken from the Moshi instance at construction. fromJson walks the
 * object once and matches each key against options by index, so the order of names in options must
 * match the when branches. toJson always writes both keys and writes null for a missing list.
 */
package com.torsarex.api.model.feed

import com.torsarex.api.model.image.ImageResponse
import com.torsarex.api.model.video.VideoResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AssetsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AssetsResponse>() {
    /**
     * Index 0 is images and index 1 is videos; selectName returns these indices, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images", "videos")

    private val nullableListOfImageResponseAdapter: JsonAdapter<List<ImageResponse>?> = moshi.adapter<List<ImageResponse>?>(Types.newParameterizedType(List::class.java, ImageResponse::class.java), emptySet(), "images")

    private val nullableListOfVideoResponseAdapter: JsonAdapter<List<VideoResponse>?> = moshi.adapter<List<VideoResponse>?>(Types.newParameterizedType(List::class.java, VideoResponse::class.java), emptySet(), "videos")

    override fun fromJson(reader: JsonReader): AssetsResponse? {
        // A key absent from the JSON leaves its list null, and a repeated key keeps the last value
        // read.
        var images: List<ImageResponse>? = null
        var videos: List<VideoResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> images = nullableListOfImageResponseAdapter.fromJson(reader)
                1 -> videos = nullableListOfVideoResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AssetsResponse(
                images = images,
                videos = videos
        )
    }

    override fun toJson(writer: JsonWriter, value: AssetsResponse?) {
        if (value == null) {
            // A null top-level value is rejected rather than written as JSON null; wrapping the
            // adapter with nullSafe() allows it.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        nullableListOfImageResponseAdapter.toJson(writer, value.images)
        writer.name("videos")
        nullableListOfVideoResponseAdapter.toJson(writer, value.videos)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AssetsResponse)"
}
