/*
 * Converts VideoResponse to and from JSON. Because authorization has a default, fromJson keeps a
 * bit mask of which defaulted parameters were missing. When none were missing, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection so the default is applied. That constructor is looked up on first need and cached for
 * later calls.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("video", "authorization")

    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(), "video")
    private val authorizationAdapter: JsonAdapter<ContentAuthorization?> = moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

    /**
     * Volatile so a constructor cached by one thread is seen by others; two first calls at once
     * may each look it up, and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<VideoResponse>? = null

    override fun fromJson(reader: JsonReader): VideoResponse {
        reader.beginObject()
        var video: Video? = null
        var authorization: ContentAuthorization? = null
        // All bits start set, meaning use the default; bit 1, value 2, stands for authorization.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
                }
                1 -> {
                    authorization = authorizationAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 (0xffffffff) into -3 (0xfffffffd); this happens even
                    // when the JSON value is null, so an explicit null counts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3: every defaulted parameter was read, so the primary constructor can be used
        if (mask0 == -3) {
            return VideoResponse(
                video = video ?: throw Util.missingProperty("video", "video", reader),
                authorization = authorization
            )
        }
        // The synthetic constructor takes the declared parameters, then the int mask, then a
        // DefaultConstructorMarker.
        val localConstructor: Constructor<VideoResponse> = this.constructorRef ?:
            VideoResponse::class.java.getDeclaredConstructor(Video::class.java, ContentAuthorization::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
                }
        // A missing video throws before the reflective call, since arguments are evaluated first;
        // the marker argument is passed as null.
        return localConstructor.newInstance(
            video ?: throw Util.missingProperty("video", "video", reader),
            authorization,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        videoAdapter.toJson(writer, value.video)
            writer.name("authorization")
        authorizationAdapter.toJson(writer, value.authorization)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(35)
        .append("GeneratedJsonAdapter(")
        .append("VideoResponse")
        .append(')')
        .toString()
}
