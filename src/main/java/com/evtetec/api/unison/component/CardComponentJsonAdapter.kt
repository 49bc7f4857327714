/*
 * Converts CardComponent to and from a JSON object with the keys type, data and tags, and each
 * value goes through the Moshi adapter for its field type. fromJson accepts the keys in any order
 * and skips unknown ones, while mask0 records whether tags arrived. If tags arrived, the
 * constructor is called directly. If not, a cached reflective handle to Kotlin's default-arguments
 * constructor lets tags take its default.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardComponentJsonAdapter(moshi: Moshi) : JsonAdapter<CardComponent>() {
    /**
     * The key order sets what selectName returns: 0 for type, 1 for data, 2 for tags, and -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val dataAdapter: JsonAdapter<ComponentDataCard> =
            moshi.adapter(ComponentDataCard::class.java, emptySet(), "data")
    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tags")

    override fun toString(): String {
        // Capacity 35 is the exact length: 21 prefix characters, 13 for the class name and one
        // parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("CardComponent").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): CardComponent {
        var type: String? = null
        var data: ComponentDataCard? = null
        var tags: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.typeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> data = this.dataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    tags = this.tagsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tags", "tags", reader)
                    // This bit is cleared only after a non-null read, so tags!! below cannot fail;
                    // if a key repeats, its last value is kept.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 cleared is -5, which means tags was present. A missing type or data still
        // throws on either path.
        if (mask0 == -5) {
            return CardComponent(type ?:
                    throw Util.missingProperty("type", "type", reader),
                    data ?: throw Util.missingProperty("data_", "data", reader),
                    tags!!)
        }
        // The lookup matches the usual parameters plus the Int mask and a marker argument, which
        // is passed as null. When tags is absent, mask0 stays -1 with bit 4 set, so tags gets its
        // default.
        val localConstructor = this.constructorCache ?:
                CardComponent::class.java.getDeclaredConstructor(
                        String::class.java,
                        ComponentDataCard::class.java,
                        List::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }

        return localConstructor.newInstance(type ?:
                throw Util.missingProperty("type", "type", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                tags,
                Integer.valueOf(mask0),
                null)
    }

    @Volatile
    private var constructorCache: Constructor<CardComponent>? = null

    override fun toJson(writer: JsonWriter, value_: CardComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value_.type)

        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)

        writer.name("tags")
        this.tagsAdapter.toJson(writer, value_.tags)

        writer.endObject()
    }
}
