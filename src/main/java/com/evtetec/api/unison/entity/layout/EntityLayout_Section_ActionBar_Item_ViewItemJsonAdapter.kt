/*
 * Converts between JSON objects and EntityLayout.Section.ActionBar.Item.ViewItem values with
 * Moshi. fromJson reads the object in one pass, matches each key to an index in the options table,
 * and hands six string fields to one shared String adapter and "views" to a List<Views> adapter.
 * toJson writes the seven keys in the same fixed order. A key that is absent leaves its field
 * null, and unknown keys are skipped.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EntityLayout_Section_ActionBar_Item_ViewItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.ActionBar.Item.ViewItem>() {
    /**
     * The position of each name here is the index that selectName returns, so fromJson's branches
     * 0 to 6 must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier",
            "target", "icon", "title", "gravity", "type", "views")

    /**
     * This one adapter serves all six string properties, because they share the same String type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "identifier")

    private val viewsListAdapter: JsonAdapter<List<Views>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Views::class.java), emptySet(), "views")

    override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.ViewItem {
        var identifier: String? = null
        var target: String? = null
        var icon: String? = null
        var title: String? = null
        var gravity: String? = null
        var type: String? = null
        var views: List<Views>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options; skipping both the name and its
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, each later value overwrites the earlier one.
                0 -> identifier = stringAdapter.fromJson(reader)
                1 -> target = stringAdapter.fromJson(reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> gravity = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> views = viewsListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EntityLayout.Section.ActionBar.Item.ViewItem(
                identifier = identifier,
                target = target,
                icon = icon,
                title = title,
                gravity = gravity,
                type = type,
                views = views
        )
    }

    override fun toJson(writer: JsonWriter, value: EntityLayout.Section.ActionBar.Item.ViewItem?) {
        // Only non-null values are accepted; callers that need to write null wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it is null; whether a null pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("gravity")
        stringAdapter.toJson(writer, value.gravity)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("views")
        viewsListAdapter.toJson(writer, value.views)
        writer.endObject()
    }

    override fun toString(): String {
        // 66 only presizes the builder; the text still grows if it is longer.
        return buildString(66) {
            append("GeneratedJsonAdapter(")
            append("EntityLayout.Section.ActionBar.Item.ViewItem")
            append(')')
        }
    }
}
