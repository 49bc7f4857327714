/*
 * Converts between a JSON object holding a single "components" array and
 * EntityLayout.Section.DataSource.Components. The array is read and written through an adapter for
 * List<Component<*>>, whose element type is Component with a wildcard argument. Unlike the
 * action-bar item adapters, this key is mandatory on read.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.feed.Component
import com.squareup.moshi.internal.Util

class EntityLayout_Section_DataSource_ComponentsJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.DataSource.Components>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")

    /**
     * Types.subtypeOf(Any::class.java) supplies the wildcard type argument, so the lookup is for a
     * list of Component of any type.
     */
    private val componentsAdapter: JsonAdapter<List<Component<*>>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))), emptySet(),
            "components")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.DataSource.Components? {
        reader.beginObject()
        var components: List<Component<*>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here: {"components":null} throws. An empty array,
                    // {"components":[]}, is accepted as an empty list.
                    components = componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components", "components", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached with components still null only when the key never appeared. For example, {} or
        // {"other":1} fails through missingProperty after the object has been fully consumed.
        return EntityLayout.Section.DataSource.Components(
                components ?: throw Util.missingProperty("components", "components", reader)
        )
    }

    override fun toJson(writer: JsonWriter, components: EntityLayout.Section.DataSource.Components?) {
        // A null value cannot be written by this adapter; use nullSafe().
        if (components == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, components.components)
        writer.endObject()
    }

    override fun toString(): String {
        // 64 is 21 characters for "GeneratedJsonAdapter(", 42 for the class path and 1 for ")".
        return buildString(64) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.DataSource.Components")
            append(')')
        }
    }
}
