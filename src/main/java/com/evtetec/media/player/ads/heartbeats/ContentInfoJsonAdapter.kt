/*
 * Reads and writes ContentInfo as a JSON object with "type" and "id" keys through Moshi, handing
 * each value to an adapter for its own type. While reading, a bit mask records which keys arrived.
 * When both did, the plain constructor is used; otherwise a cached constructor that takes the mask
 * fills in the missing values from their declared defaults. Writing always emits both keys, type
 * first.
 */
package com.evtetec.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentInfo>() {
    /**
     * The option order fixes the indices selectName returns: 0 for type, 1 for id.
     */
    private val options: Options = Options.of("type", "id")

    private val typeAdapter: JsonAdapter<ContentType> =
        moshi.adapter(ContentType::class.java, emptySet(), "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Looked up on the first read that lacks a key, then reused by later reads.
     */
    @Volatile
    private var constructorRef: Constructor<ContentInfo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContentInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentInfo {
        var type: ContentType? = null

        var id: String? = null
        // Every bit starts set; bit 0 is cleared when type is read and bit 1 when id is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields never fail
                    // a read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // type
                    type =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // id
                    id =
                        idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with its two low bits cleared, meaning both keys were read, so neither
        // casted value is null here.
        if (mask0 == 0xfffffffc.toInt()) {
            return ContentInfo(
                type = type as ContentType,
                id = id as String
            )
        } else {
            val constructor = constructorRef
                ?: ContentInfo::class.java.getDeclaredConstructor(
                    ContentType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            // Set bits tell the constructor which parameters take their defaults. For example, if
            // only id is present the mask is 0xfffffffd, so type becomes OTHER and the null passed
            // for it is ignored.
            return constructor.newInstance(type, id, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
