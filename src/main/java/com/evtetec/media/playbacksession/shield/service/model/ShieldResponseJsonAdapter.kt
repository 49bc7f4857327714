/*
 * Reads and writes ShieldResponse as a JSON object through Moshi. fromJson walks the object key by
 * key, matches each name to an index in the options table, and hands the value to one of three
 * delegate adapters. It skips unmatched keys and builds the response once the object ends. toJson
 * writes all six keys in a fixed order, null values included, and sends streamInfo to the adapter
 * Moshi supplies for ShieldStreamInfo.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ShieldResponse].
 */
class ShieldResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldResponse>() {
    /**
     * Index positions here must match the when branches in fromJson: 0 is stream, through to 5,
     * which is commercialReplacement.
     */
    private val options = JsonReader.Options.of("stream",
            "streamInfo",
            "hasPassThroughAds",
            "hasEspnId3Heartbeats",
            "hasNielsenWatermarks",
            "commercialReplacement")
    /**
     * Shared by stream and commercialReplacement.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "stream")
    private val nullableShieldStreamInfoAdapter =
            moshi.adapter<ShieldStreamInfo?>(ShieldStreamInfo::class.java, emptySet(), "streamInfo")
    /**
     * Shared by all three Boolean flags.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.java, emptySet(),
            "hasPassThroughAds")

    override fun fromJson(reader: JsonReader): ShieldResponse {
        reader.beginObject()
        var stream: String? = null
        var streamInfo: ShieldStreamInfo? = null
        var hasPassThroughAds: Boolean? = null
        var hasEspnId3Heartbeats: Boolean? = null
        var hasNielsenWatermarks: Boolean? = null
        var commercialReplacement: String? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. A missing
        // key leaves its local at null, which the constructor accepts.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stream = nullableStringAdapter.fromJson(reader)
                1 -> streamInfo = nullableShieldStreamInfoAdapter.fromJson(reader)
                2 -> hasPassThroughAds = nullableBooleanAdapter.fromJson(reader)
                3 -> hasEspnId3Heartbeats = nullableBooleanAdapter.fromJson(reader)
                4 -> hasNielsenWatermarks = nullableBooleanAdapter.fromJson(reader)
                5 -> commercialReplacement = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name, or the next selectName would
                    // land on the value instead of a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShieldResponse(
                stream = stream,
                streamInfo = streamInfo,
                hasPassThroughAds = hasPassThroughAds,
                hasEspnId3Heartbeats = hasEspnId3Heartbeats,
                hasNielsenWatermarks = hasNielsenWatermarks,
                commercialReplacement = commercialReplacement
        )
    }

    override fun toJson(writer: JsonWriter, value: ShieldResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stream")
        nullableStringAdapter.toJson(writer, value.stream)
        writer.name("streamInfo")
        nullableShieldStreamInfoAdapter.toJson(writer, value.streamInfo)
        writer.name("hasPassThroughAds")
        nullableBooleanAdapter.toJson(writer, value.hasPassThroughAds)
        writer.name("hasEspnId3Heartbeats")
        nullableBooleanAdapter.toJson(writer, value.hasEspnId3Heartbeats)
        writer.name("hasNielsenWatermarks")
        nullableBooleanAdapter.toJson(writer, value.hasNielsenWatermarks)
        writer.name("commercialReplacement")
        nullableStringAdapter.toJson(writer, value.commercialReplacement)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 is exactly the length of the resulting string.
        return buildString(36) { append("GeneratedJsonAdapter(").append("ShieldResponse").append(')') }
    }
}
