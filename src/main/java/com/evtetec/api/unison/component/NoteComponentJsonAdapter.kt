/*
 * Converts NoteComponent to and from a JSON object with keys type and data, using a string adapter
 * and a Note adapter. Neither parameter has a default, so fromJson needs no bit mask or reflective
 * constructor: it reads keys in any order, skips unknown ones and calls the constructor directly.
 * An explicit JSON null for either key fails at once with an unexpected-null error. A key that
 * never appears fails after the object closes, with a missing-property error. toJson always writes
 * both keys and rejects a null value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteComponent>() {
    /**
     * Index 0 is type and index 1 is data in the selectName switch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    private val noteAdapter: JsonAdapter<Note> = moshi.adapter<Note>(Note::class.java,
        emptySet(), "data")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NoteComponent").append(')')
    }

    override fun fromJson(reader: JsonReader): NoteComponent {
        var type: String? = null
        var data: Note? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = noteAdapter.fromJson(reader)
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        // endObject runs before the missing checks, so a missing-property error is raised only
        // after the whole object has been consumed.
        reader.endObject()
        return NoteComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, component: NoteComponent?) {
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, component.type)
        writer.name("data")
        noteAdapter.toJson(writer, component.data)
        writer.endObject()
    }
}
