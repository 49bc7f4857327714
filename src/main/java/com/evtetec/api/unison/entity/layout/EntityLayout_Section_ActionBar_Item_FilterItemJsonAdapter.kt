/*
 * Converts between a JSON object and EntityLayout.Section.ActionBar.Item.FilterItem, reading and
 * writing seven keys. Six keys hold strings and share one string adapter. "filters" holds an array
 * that a List<Facet> adapter decodes element by element. fromJson gathers values into local
 * variables while it walks the object, then passes all seven to the constructor. toJson emits them
 * in a fixed order. Unknown keys are dropped while reading and never appear on output.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EntityLayout_Section_ActionBar_Item_FilterItemJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.ActionBar.Item.FilterItem>() {
    /**
     * The when branches in fromJson are keyed to these positions: "filters" is index 6.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("identifier", "target", "icon", "title", "gravity", "type", "filters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    /**
     * The type is built as the parameterized List<Facet> so that Moshi looks up Facet handling for
     * each array element rather than treating elements as plain maps.
     */
    private val filtersAdapter: JsonAdapter<List<Facet>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Facet::class.java), emptySet(),
            "filters")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.FilterItem? {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var filters: List<Facet>? = null
        // No key is required, so {} produces a FilterItem with all seven fields null. With a
        // duplicated key, the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> filters = filtersAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.FilterItem(
                identifier,
                target,
                icon,
                title,
                gravity,
                type,
                filters
        )
    }

    override fun toJson(writer: JsonWriter, item: EntityLayout.Section.ActionBar.Item.FilterItem?) {
        // Passing null throws here; wrap this adapter with nullSafe() to write nullable values.
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, item.identifier)
        writer.name("target")
        stringAdapter.toJson(writer, item.target)
        writer.name("icon")
        stringAdapter.toJson(writer, item.icon)
        writer.name("title")
        stringAdapter.toJson(writer, item.title)
        writer.name("gravity")
        stringAdapter.toJson(writer, item.gravity)
        writer.name("type")
        stringAdapter.toJson(writer, item.type)
        writer.name("filters")
        filtersAdapter.toJson(writer, item.filters)
        writer.endObject()
    }

    override fun toString(): String {
        // 68 is 21 characters for "GeneratedJsonAdapter(", 46 for the class path and 1 for ")".
        return buildString(68) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.ActionBar.Item.FilterItem")
            append(')')
        }
    }
}
