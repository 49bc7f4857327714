/*
 * Converts Node to and from a JSON object with six keys. One string adapter handles id, and one
 * nullable banner adapter serves both header and footer; attributes, the component list and tags
 * each have their own adapter. fromJson collects keys in any order and rejects an explicit null
 * for components or tags. It tracks in a bit mask which of those two defaulted parameters were
 * read, and that mask chooses the direct constructor when both were present, otherwise a cached
 * reflective call to the defaults constructor. toJson writes all six keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.prinotia.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.feed.Component
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Node>() {
    /**
     * Positions give selectName indexes 0 to 5. The mask bits below follow constructor parameter
     * positions, which are 4 for components and 5 for tags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "header", "footer", "attributes",
        "components", "tags")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableNodeBannerAdapter: JsonAdapter<NodeBanner?> =
        moshi.adapter<NodeBanner?>(NodeBanner::class.java, emptySet(), "header")

    private val attributesAdapter: JsonAdapter<Attributes> =
        moshi.adapter<Attributes>(Attributes::class.java, emptySet(), "attributes")

    /**
     * The element type is Component with a wildcard argument, so each list item is decoded by
     * whatever adapter the Moshi instance has for Component.
     */
    private val nullableListOfComponentOfAnyAdapter:
    JsonAdapter<List<Component<*>>?> =
        moshi.adapter<List<Component<*>>?>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Component::class.java,
                Types.subtypeOf(Any::class.java)
            )), emptySet(), "components")

    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    /**
     * This is filled on the first use of the reflective branch and reused afterwards.
     */
    @Volatile
    private var constructor: Constructor<Node>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Node").append(')')
    }

    override fun fromJson(reader: JsonReader): Node {
        var id: String? = null
        var header: NodeBanner? = null
        var footer: NodeBanner? = null
        var attributes: Attributes? = null
        var components: List<Component<*>>? = null
        var tags: List<String>? = null
        // Bits 4 and 5 start set and are cleared as components and tags are read. Other fields are
        // passed through as read, or null when absent.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // id, header, footer and attributes get no null check here, so absent or null
                // values reach the constructor as null.
                0 -> id = stringAdapter.fromJson(reader)
                1 -> {
                    header = nullableNodeBannerAdapter.fromJson(reader)
                }
                2 -> {
                    footer = nullableNodeBannerAdapter.fromJson(reader)
                }
                3 -> attributes = attributesAdapter.fromJson(reader)
                4 -> {
                    components = nullableListOfComponentOfAnyAdapter.fromJson(reader)
                    if (components == null) {
                        throw Util.unexpectedNull("components", "components", reader)
                    }
                    // Clearing bit 4 marks components as read.
                    _mask0 = _mask0 and 0x00000010.inv()
                }
                5 -> {
                    tags = tagsAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "tags", reader)
                    }
                    _mask0 = _mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is -1 with bits 4 and 5 cleared. An input with components but no tags leaves
        // 0xffffffef, so it takes the reflective branch and tags gets its default.
        if (_mask0 == 0xffffffcf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Node(
                id = id,
                header = header,
                footer = footer,
                attributes = attributes,
                components = components as List<Component<*>>,
                tags = tags!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Node> = this.constructor ?:
            Node::class.java.getDeclaredConstructor(String::class.java, NodeBanner::class.java,
                NodeBanner::class.java, Attributes::class.java, List::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructor = it }
            // A missing components or tags arrives as null with its bit still set, which tells the
            // defaults constructor to substitute the declared default. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id,
                header,
                footer,
                attributes,
                components,
                tags,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, node: Node?) {
        if (node == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list. A null header or footer goes
        // through the nullable adapter rather than throwing.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, node.id)
        writer.name("header")
        nullableNodeBannerAdapter.toJson(writer, node.header)
        writer.name("footer")
        nullableNodeBannerAdapter.toJson(writer, node.footer)
        writer.name("attributes")
        attributesAdapter.toJson(writer, node.attributes)
        writer.name("components")
        nullableListOfComponentOfAnyAdapter.toJson(writer, node.components)
        writer.name("tags")
        tagsAdapter.toJson(writer, node.tags)
        writer.endObject()
    }
}
