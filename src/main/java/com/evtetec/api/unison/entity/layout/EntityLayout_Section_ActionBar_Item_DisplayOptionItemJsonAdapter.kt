/*
 * Converts between a JSON object and EntityLayout.Section.ActionBar.Item.DisplayOptionItem using
 * seven keys. fromJson matches each key against the options table and reads six string values
 * through one shared string adapter. It reads displayOptions as a single DisplayOption, not a
 * list, and builds the item from whatever it collected. toJson writes the same seven keys in a
 * fixed order, whatever order the input used. The Moshi instance passed to the constructor must be
 * able to provide an adapter for DisplayOption.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_DisplayOptionItemJsonAdapter(moshi: Moshi) : JsonAdapter<EntityLayout.Section.ActionBar.Item.DisplayOptionItem>() {
    /**
     * selectName returns a name's position in this list, and the branch numbers in fromJson depend
     * on that. Reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("identifier", "target", "icon", "title", "gravity", "type", "displayOptions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val displayOptionAdapter: JsonAdapter<DisplayOption> =
            moshi.adapter(DisplayOption::class.java, emptySet(), "displayOptions")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DisplayOptionItem? {
        reader.beginObject()
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var displayOptions: DisplayOption? = null
        while (reader.hasNext()) {
            // Every key is optional, so an absent key leaves its field null. A repeated key keeps
            // its last value: {"title":"A","title":"B"} gives title "B".
            when (reader.selectName(options)) {
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> displayOptions = displayOptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.DisplayOptionItem(
                identifier,
                target,
                icon,
                title,
                gravity,
                type,
                displayOptions
        )
    }

    override fun toJson(writer: JsonWriter, item: EntityLayout.Section.ActionBar.Item.DisplayOptionItem?) {
        // A null item is rejected instead of being written as JSON null. Nullable values must go
        // through nullSafe().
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
        writer.name("displayOptions")
        displayOptionAdapter.toJson(writer, item.displayOptions)
        writer.endObject()
    }

    override fun toString(): String {
        // 75 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 53 for the
        // class path and 1 for ")".
        return buildString(75) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.ActionBar.Item.DisplayOptionItem")
            append(')')
        }
    }
}
