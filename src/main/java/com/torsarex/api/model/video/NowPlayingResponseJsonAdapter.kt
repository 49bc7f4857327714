/*
 * Converts NowPlayingResponse to and from a JSON object with the keys description,
 * guidanceDescription, title and tvRating. fromJson matches each name through options, reads the
 * strings with one shared adapter and the guidance array with a List<String> adapter, then copies
 * the values into a fresh NowPlayingResponse. toJson writes the four keys back in a fixed order.
 * Unknown keys are consumed and dropped, so extra fields in the input do not fail the parse.
 */
package com.torsarex.api.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NowPlayingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NowPlayingResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "guidanceDescription", "title", "tvRating")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Types.newParameterizedType builds the List<String> type, so moshi returns a list adapter
     * that passes each element through its string adapter; a JSON null yields a null list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "guidanceDescription"
        )

    override fun toString(): String = "GeneratedJsonAdapter(NowPlayingResponse)"

    override fun fromJson(reader: JsonReader): NowPlayingResponse {
        var description: String? = null
        var guidanceDescription: List<String>? = null
        var title: String? = null
        var tvRating: String? = null
        // Every property of NowPlayingResponse starts null, so an explicit null and a missing key
        // end the same way; the flags only matter once a property gets a non-null default.
        var descriptionSet = false
        var guidanceDescriptionSet = false
        var titleSet = false
        var tvRatingSet = false
        // A top-level JSON null fails here, since this method always returns an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"title":"News","rating":"PG"} gives index 2 for title and -1 for rating,
            // so only title is set and tvRating stays null.
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    descriptionSet = true
                }
                1 -> {
                    guidanceDescription = nullableListOfStringAdapter.fromJson(reader)
                    guidanceDescriptionSet = true
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                3 -> {
                    tvRating = nullableStringAdapter.fromJson(reader)
                    tvRatingSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NowPlayingResponse().apply {
            this.description = if (descriptionSet) description else this.description
            this.guidanceDescription =
                if (guidanceDescriptionSet) guidanceDescription else this.guidanceDescription
            this.title = if (titleSet) title else this.title
            this.tvRating = if (tvRatingSet) tvRating else this.tvRating
        }
    }

    override fun toJson(writer: JsonWriter, nowPlayingResponse: NowPlayingResponse?) {
        if (nowPlayingResponse == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, nowPlayingResponse.description)
        writer.name("guidanceDescription")
        nullableListOfStringAdapter.toJson(writer, nowPlayingResponse.guidanceDescription)
        writer.name("title")
        nullableStringAdapter.toJson(writer, nowPlayingResponse.title)
        writer.name("tvRating")
        nullableStringAdapter.toJson(writer, nowPlayingResponse.tvRating)
        writer.endObject()
    }
}
