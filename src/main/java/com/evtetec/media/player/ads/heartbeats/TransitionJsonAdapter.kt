/*
 * Reads and writes a Transition as a JSON object whose "from" and "to" values are both ContentInfo
 * objects, handled by one shared adapter. Unlike ContentInfo, neither key has a default: a missing
 * key and an explicit null both end the read with an exception. Unknown keys are skipped.
 */
package com.evtetec.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransitionJsonAdapter(moshi: Moshi) : JsonAdapter<Transition>() {
    /**
     * selectName returns 0 for from and 1 for to.
     */
    private val options: Options = Options.of("from", "to")

    private val contentInfoAdapter: JsonAdapter<ContentInfo> =
        moshi.adapter(ContentInfo::class.java, emptySet(), "from")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Transition").append(')')
    }

    override fun fromJson(reader: JsonReader): Transition {
        var from: ContentInfo? = null
        var to: ContentInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws unexpectedNull at once, while an absent key is only caught
                // after the object ends.
                0 -> from = contentInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("from", "from", reader)

                1 -> to = contentInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("to", "to", reader)
            }
        }
        reader.endObject()

        // A repeated key keeps its last value, because each match overwrites the variable.
        return Transition(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Transition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        // Both sides reuse the adapter obtained for "from", since they share the ContentInfo type.
        contentInfoAdapter.toJson(writer, value.from)
        writer.name("to")
        contentInfoAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
