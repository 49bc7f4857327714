/*
 * Converts ContentInfo to and from a JSON object with a type and an id. fromJson matches keys
 * against a two-entry option list and throws if either field holds an explicit null. It records in
 * a bit mask which fields appeared. When both are present it calls the primary constructor.
 * Otherwise it calls the Kotlin synthetic defaults constructor through reflection and caches that
 * lookup in a volatile field. toJson writes both fields every time.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ContentInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val contentTypeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java, emptySet(), "type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<ContentInfo>? = null

    override fun fromJson(reader: JsonReader): ContentInfo {
        reader.beginObject()

        // Bit 0 stands for type and bit 1 for id. A bit left set means that key was absent, so its
        // default applies.
        var mask: Int = -1
        var type: ContentType? = null
        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = contentTypeAdapter.fromJson(reader)
                    // An explicit JSON null throws here. Only a missing key falls back to OTHER.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both low bits are cleared. For example, {"id":"x"} leaves 0xfffffffd.
        // Bit 0 is still set, so the defaults constructor makes type OTHER.
        if (mask == 0xfffffffc.toInt()) {
            // Both casts hold, because a cleared bit shows that its field was assigned a non-null
            // value.
            return ContentInfo(type as ContentType, id as String)
        }

        val localConstructor: Constructor<ContentInfo> = constructorRef ?: ContentInfo::class.java.getDeclaredConstructor(
            ContentType::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // A missing field is passed as null and then replaced by its default. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(type, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ContentInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        contentTypeAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(ContentInfo)".
     */
    override fun toString(): kotlin.String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContentInfo").append(')')
    }
}
