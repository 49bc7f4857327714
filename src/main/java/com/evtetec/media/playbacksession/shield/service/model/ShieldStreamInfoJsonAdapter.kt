/*
 * Reads and writes ShieldStreamInfo as a two-key JSON object through Moshi, following the same
 * pattern as the response adapter. Names are matched by index against the options table, unknown
 * keys are skipped, and both keys are always written in a fixed order. The streamType value is
 * handled by the adapter Moshi supplies for the enum.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ShieldStreamInfo].
 */
class ShieldStreamInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShieldStreamInfo>() {
    /**
     * Index 0 is streamType and 1 is licenseAcquisitionUrl, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("streamType", "licenseAcquisitionUrl")
    private val nullableShieldStreamTypeAdapter =
            moshi.adapter<ShieldStreamType?>(ShieldStreamType::class.java, emptySet(), "streamType")
    private val nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "licenseAcquisitionUrl")

    override fun fromJson(reader: JsonReader): ShieldStreamInfo {
        reader.beginObject()
        var streamType: ShieldStreamType? = null
        var licenseAcquisitionUrl: String? = null
        // Missing keys leave their locals null, and a repeated key keeps the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streamType = nullableShieldStreamTypeAdapter.fromJson(reader)
                1 -> licenseAcquisitionUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShieldStreamInfo(
                streamType = streamType,
                licenseAcquisitionUrl = licenseAcquisitionUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: ShieldStreamInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streamType")
        nullableShieldStreamTypeAdapter.toJson(writer, value.streamType)
        writer.name("licenseAcquisitionUrl")
        nullableStringAdapter.toJson(writer, value.licenseAcquisitionUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is exactly the length of the resulting string.
        return buildString(38) { append("GeneratedJsonAdapter(").append("ShieldStreamInfo").append(')') }
    }
}
