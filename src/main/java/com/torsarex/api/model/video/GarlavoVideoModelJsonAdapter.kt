/*
 * Reads and writes GarlavoVideoModel as a JSON object with three optional string keys (contentId,
 * extId and garlavoType) through Moshi. fromJson matches each name through options, decodes the
 * value with one shared string adapter, and builds the model only after endObject. The reader
 * therefore ends just past the closing brace, which a caller reading this object nested inside
 * another one relies on. toJson writes the three keys back in a fixed order.
 */
package com.torsarex.api.model.video

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GarlavoVideoModelJsonAdapter(moshi: Moshi) : JsonAdapter<GarlavoVideoModel>() {

    /**
     * Positions matter here. selectName returns 0 for contentId, 1 for extId, 2 for garlavoType
     * and -1 for any other name, so the when branches below must follow this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("contentId", "extId", "garlavoType")

    /**
     * One adapter serves all three keys, and the name passed here only labels lookup errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "contentId")

    override fun toString(): String = "GeneratedJsonAdapter(GarlavoVideoModel)"

    override fun fromJson(reader: JsonReader): GarlavoVideoModel {
        var contentId: String? = null
        var extId: String? = null
        var garlavoType: String? = null
        // Flags separate an explicit JSON null, which overwrites, from an absent key, which keeps
        // whatever GarlavoVideoModel() starts with.
        var contentIdSet = false
        var extIdSet = false
        var garlavoTypeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier one, so {"extId":"a","extId":"b"} leaves extId
            // as "b".
            when (reader.selectName(options)) {
                0 -> {
                    contentId = nullableStringAdapter.fromJson(reader)
                    contentIdSet = true
                }
                1 -> {
                    extId = nullableStringAdapter.fromJson(reader)
                    extIdSet = true
                }
                2 -> {
                    garlavoType = nullableStringAdapter.fromJson(reader)
                    garlavoTypeSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The model comes from its no-argument constructor and gets its properties assigned
        // afterwards, so they must stay mutable.
        return GarlavoVideoModel().apply {
            this.contentId = if (contentIdSet) contentId else this.contentId
            this.extId = if (extIdSet) extId else this.extId
            this.garlavoType = if (garlavoTypeSet) garlavoType else this.garlavoType
        }
    }

    override fun toJson(writer: JsonWriter, video: GarlavoVideoModel?) {
        if (video == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contentId")
        nullableStringAdapter.toJson(writer, video.contentId)
        writer.name("extId")
        nullableStringAdapter.toJson(writer, video.extId)
        writer.name("garlavoType")
        nullableStringAdapter.toJson(writer, video.garlavoType)
        writer.endObject()
    }
}
