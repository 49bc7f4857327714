/*
 * Moshi adapter that converts Flow to and from a JSON object with the keys id, components and
 * tags. Each element of components goes through whatever Component adapter the Moshi instance
 * supplies for a Component of any type argument. fromJson records in a bit mask whether components
 * and tags appeared. Only when both did does it call the Flow constructor directly; otherwise it
 * uses the default-argument constructor, so missing ones take their declared defaults.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.feed.Component
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowJsonAdapter(moshi: Moshi) : JsonAdapter<Flow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "components", "tags")
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Looked up once, when this adapter is built; moshi.adapter throws if the Moshi instance
     * cannot supply an adapter for this element type.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> = moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(), "components")
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    @Volatile
    private var constructorRef: Constructor<Flow>? = null
    public override fun fromJson(reader: JsonReader): Flow {
        var mask0 = -1
        var id: String? = null
        var components: List<Component<*>>? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is nullable, so an explicit JSON null and an absent key both leave it null,
                // and it has no bit in the mask.
                0 -> id = idAdapter.fromJson(reader)

                1 -> {
                    components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)

                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)

                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 2 and 4 stand for components and tags, and -1 with both cleared is -7, meaning both
        // were read. If only components was read, mask0 is -5 and the reflective path lets tags
        // take its default.
        return if (mask0 == -7) {
            Flow(
                id = id,
                components = components!!,
                tags = tags!!)
        } else {
            val localConstructor: Constructor<Flow> = this.constructorRef ?:
                Flow::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            localConstructor.newInstance(
                id,
                components,
                tags,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Flow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    /**
     * Capacity 26 is the exact output length: 21 characters for the prefix, 4 for Flow and 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Flow").append(')')
    }
}
