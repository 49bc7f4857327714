/*
 * Converts between a JSON object and EntityLayout.Section.ActionBar.Item.ViewOptionItem. fromJson
 * reads the six string keys through one shared string adapter. It decodes "viewOptions" as an
 * array, sending each element to the adapter Moshi provides for ViewOption. After the closing
 * brace, the collected values, each possibly null, go to the constructor in declaration order.
 * toJson mirrors this, writing all seven keys in the same fixed sequence.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EntityLayout_Section_ActionBar_Item_ViewOptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.ActionBar.Item.ViewOptionItem>() {
    /**
     * selectName reports matches by position in this list, so "viewOptions" is branch 6 in
     * fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("identifier", "target", "icon", "title", "gravity", "type", "viewOptions")

    /**
     * One string adapter serves all six string keys; "identifier" is only the name passed with the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    /**
     * The parameterized List<ViewOption> type makes Moshi decode every array element as a
     * ViewOption.
     */
    private val viewOptionsAdapter: JsonAdapter<List<ViewOption>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, ViewOption::class.java), emptySet(),
            "viewOptions")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.ViewOptionItem? {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var viewOptions: List<ViewOption>? = null
        // Absent keys remain null and repeated keys overwrite earlier ones. For example,
        // {"viewOptions":[]} yields an empty list and six null strings.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> viewOptions = viewOptionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.ViewOptionItem(
                identifier,
                target,
                icon,
                title,
                gravity,
                type,
                viewOptions
        )
    }

    override fun toJson(writer: JsonWriter, item: EntityLayout.Section.ActionBar.Item.ViewOptionItem?) {
        // A null item throws; only nullSafe() wrapping lets nulls be written.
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
        writer.name("viewOptions")
        viewOptionsAdapter.toJson(writer, item.viewOptions)
        writer.endObject()
    }

    override fun toString(): String {
        // 72 is 21 characters for "GeneratedJsonAdapter(", 50 for the class path and 1 for ")".
        return buildString(72) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.ActionBar.Item.ViewOptionItem")
            append(')')
        }
    }
}
