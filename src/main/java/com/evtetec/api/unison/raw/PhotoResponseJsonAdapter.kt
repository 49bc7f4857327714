/*
 * Unwraps a JSON object whose only recognised member is photo, passing that member to the Photo
 * adapter and ignoring all other keys. Writing emits the same single-member wrapper, and a value
 * that reaches the caller always holds a photo.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("photo")

    private val photoAdapter: JsonAdapter<Photo> = moshi.adapter<Photo>(Photo::class.java,
        emptySet(), "photo")

    override fun fromJson(
        reader: JsonReader
    ): PhotoResponse {
        var photo: Photo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A photo member set to JSON null fails at once with unexpectedNull.
                0 -> photo = photoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("photo", "photo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without photo, such as {}, fails here with missingProperty.
        return PhotoResponse(
            photo = photo ?:
                    throw Util.missingProperty("photo", "photo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo")
        photoAdapter.toJson(writer, value_.photo)

        writer.endObject()
    }

    /**
     * 35 = 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PhotoResponse").append(')')
    }
}
