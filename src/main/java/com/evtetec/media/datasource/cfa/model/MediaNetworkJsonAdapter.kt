/*
 * Converts MediaNetwork to and from a JSON object with the string keys "id", "type" and "name",
 * all read and written through one nullable String adapter. fromJson tracks the keys it sees in a
 * bit mask. It uses the plain constructor when all three keys appear and the cached
 * default-argument constructor otherwise. toJson writes the three keys in order.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MediaNetworkJsonAdapter(moshi: Moshi) :
        JsonAdapter<MediaNetwork>() {
    /**
     * The index order here must match the 0, 1 and 2 branches and the bits 1, 2 and 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    @Volatile
    private var constructorRef: Constructor<MediaNetwork>? = null

    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("MediaNetwork").append(')').toString()

    override fun fromJson(reader: JsonReader): MediaNetwork {
        reader.beginObject()

        var id: String? = null
        var type: String? = null
        var name: String? = null
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three keys were read; an empty object
        // leaves -1, so every field defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -8) {
            MediaNetwork(
                    id = id,
                    type = type,
                    name = name
            )
        } else {
            // Example: {"id":"a","name":"b"} leaves mask0 at -6, with only the type bit set, so
            // type takes its default; the reflected constructor is stored in constructorRef after
            // its first use.
            val localConstructor = constructorRef
                    ?: MediaNetwork::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                    id,
                    type,
                    name,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MediaNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null fields are emitted or omitted according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
