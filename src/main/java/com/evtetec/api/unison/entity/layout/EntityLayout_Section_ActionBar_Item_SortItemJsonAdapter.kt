/*
 * Converts between a JSON object and EntityLayout.Section.ActionBar.Item.SortItem. Six keys carry
 * strings through one shared adapter, and "sorts" is decoded as a single Sorts value. fromJson
 * walks the object once, fills a local variable for each recognised key and passes all seven to
 * the constructor. toJson writes every key back in the fixed order of the options table. The Moshi
 * instance given to the constructor must supply an adapter for Sorts.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_SortItemJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.ActionBar.Item.SortItem>() {
    /**
     * Index 6 ("sorts") and the six string keys before it must stay in step with the numbered
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("identifier", "target", "icon", "title", "gravity", "type", "sorts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val sortsAdapter: JsonAdapter<Sorts> = moshi.adapter(Sorts::class.java, emptySet(),
            "sorts")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.SortItem? {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var sorts: Sorts? = null
        // Any key may be missing and stays null in the result. For input
        // {"sorts":{...},"type":"t"}, sorts and type are set and the rest stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> sorts = sortsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.SortItem(
                identifier,
                target,
                icon,
                title,
                gravity,
                type,
                sorts
        )
    }

    override fun toJson(writer: JsonWriter, item: EntityLayout.Section.ActionBar.Item.SortItem?) {
        // Writing null is refused here instead of producing a JSON null.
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
        writer.name("sorts")
        sortsAdapter.toJson(writer, item.sorts)
        writer.endObject()
    }

    override fun toString(): String {
        // 66 is 21 characters for "GeneratedJsonAdapter(", 44 for the class path and 1 for ")".
        return buildString(66) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.ActionBar.Item.SortItem")
            append(')')
        }
    }
}
