/*
 * Converts Note to and from a JSON object with keys plaintext, title, links and styling. plaintext
 * and title are read with one shared nullable string adapter and passed straight to the
 * constructor, null when absent. links and styling have defaults, so fromJson clears a mask bit
 * for each one it finds. It then either calls the constructor directly or makes a cached
 * reflective call to the defaults constructor. toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Note>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "title", "links",
        "styling")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "plaintext")

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter<List<Link>?>(Types.newParameterizedType(List::class.java, Link::class.java),
        emptySet(), "links")

    private val nullableListOfFormattedTextSpanStyleAdapter:
            JsonAdapter<List<FormattedTextSpanStyle>?> =
        moshi.adapter<List<FormattedTextSpanStyle>?>(Types.newParameterizedType(List::class.java,
            FormattedTextSpanStyle::class.java), emptySet(), "styling")

    @Volatile
    private var constructor: Constructor<Note>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Note").append(')')
    }

    override fun fromJson(reader: JsonReader): Note {
        var plaintext: String? = null
        var titleNullable: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        // Bit 2 stands for links and bit 3 for styling, matching their constructor positions;
        // plaintext and title have no default and no bit.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check because plaintext and title are nullable, so an explicit
                // null is kept as null.
                0 -> plaintext = nullableStringAdapter.fromJson(reader)
                1 -> titleNullable = nullableStringAdapter.fromJson(reader)
                2 -> {
                    links = nullableListOfLinkAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, since a present null is
                    // a valid value for this nullable field.
                    _mask0 = _mask0 and 0x00000004.inv()
                }
                3 -> {
                    styling = nullableListOfFormattedTextSpanStyleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so the direct path needs both links and
        // styling present. An input with only links gives 0xfffffffb and takes the reflective
        // path.
        if (_mask0 == 0xfffffff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Note(
                plaintext = plaintext,
                title = titleNullable,
                links = links,
                styling = styling
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Note> = this.constructor ?:
            Note::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }
            // Where a bit is still set, the defaults constructor replaces that argument with its
            // default. Both lists default to null, so either path builds the same Note from the
            // same input.
            return localConstructor.newInstance(
                plaintext,
                titleNullable,
                links,
                styling,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, note: Note?) {
        if (note == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null fields are handed to the nullable adapters rather than rejected; only a null Note
        // itself throws.
        writer.name("plaintext")
        nullableStringAdapter.toJson(writer, note.plaintext)
        writer.name("title")
        nullableStringAdapter.toJson(writer, note.title)
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, note.links)
        writer.name("styling")
        nullableListOfFormattedTextSpanStyleAdapter.toJson(writer, note.styling)
        writer.endObject()
    }
}
