/*
 * Converts Inline objects to and from JSON objects with the keys action, title and icon. Reading
 * matches each key against a prebuilt options table and decodes values with the string adapters.
 * The object is built only after the whole JSON object is consumed. Writing always emits all three
 * keys in a fixed order.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InlineJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Inline>() {
    /**
     * The index order here is the order of the cases in fromJson: 0 is action, 1 is title, 2 is
     * icon.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title",
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "action")

    /**
     * Same String type as stringAdapter, but title may be null, so its result is kept without a
     * null check.
     */
    private val titleAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): Inline {
        var action: String? = null
        var title: String? = null
        var icon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    action = this.stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }

                1 -> {
                    title = this.titleAdapter.fromJson(reader)
                }

                2 -> {
                    icon = this.stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }

                -1 -> {
                    // An unknown key gives -1, and both its name and its value are skipped so the
                    // reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its variable null, so required action and icon fail
        // here; for example, {"action":"x"} fails on icon.
        return Inline(
            action = action ?: throw Util.missingProperty("action", "action",
                    reader),
            title = title,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Inline?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.stringAdapter.toJson(writer, value.action)
        writer.name("title")
        this.titleAdapter.toJson(writer, value.title)
        writer.name("icon")
        this.stringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Inline").append(')')
        }
}
