/*
 * Converts NodeComponent to and from a JSON object with keys type, data and tags, using child
 * adapters taken from the Moshi instance at construction. fromJson reads the keys in any order and
 * skips unknown ones. It records in a bit mask whether tags appeared, and that mask picks between
 * the plain constructor and a cached reflective call to the defaults constructor, so an absent
 * tags falls back to the empty list. toJson writes all three keys in a fixed order and rejects a
 * null value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NodeComponent>() {
    /**
     * Key order here fixes the indexes selectName returns: 0 for type, 1 for data, 2 for tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val nodeAdapter: JsonAdapter<Node> = moshi.adapter<Node>(Node::class.java,
        emptySet(), "data")

    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * The defaults constructor is looked up the first time it is needed and cached here.
     * Concurrent first calls may each look it up, and the volatile write makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructor: Constructor<NodeComponent>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NodeComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): NodeComponent {
        var type: String? = null
        var data: Node? = null
        var tags: List<String>? = null
        // A set bit means the matching constructor parameter was not read; only tags, at position
        // 2, has a default, so only bit 2 is ever cleared.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value, so extra fields in
            // the input are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // A present but null type fails here, while an absent type fails only after
                    // the object is closed, with a missing-property error.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = nodeAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    // Clearing bit 2 records that tags came from the input: -1 becomes 0xfffffffb.
                    _mask0 = _mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when tags was read, and the null check above guarantees it is non-null,
        // so tags!! cannot fail on this path.
        if (_mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return NodeComponent(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                tags = tags!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NodeComponent> = this.constructor ?:
            NodeComponent::class.java.getDeclaredConstructor(String::class.java, Node::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructor = it }
            // Here bit 2 is still set, which tells the defaults constructor to replace the null
            // passed for tags with emptyList(). The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                data ?: throw Util.missingProperty("data_", "data", reader),
                tags,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, component: NodeComponent?) {
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every key is written, including tags when it is empty, always in the order type, data,
        // tags.
        writer.name("type")
        stringAdapter.toJson(writer, component.type)
        writer.name("data")
        nodeAdapter.toJson(writer, component.data)
        writer.name("tags")
        tagsAdapter.toJson(writer, component.tags)
        writer.endObject()
    }
}
