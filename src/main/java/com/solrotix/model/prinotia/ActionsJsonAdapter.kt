/*
 * Converts Actions to and from JSON by delegating each member to a nested adapter requested from
 * Moshi at construction. None of the properties has a default, so fromJson calls the constructor
 * directly with whatever it read, leaving absent members null.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Actions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("inline", "swipe", "tap")
    /**
     * Asking for a parameterized List type lets Moshi supply a list adapter that decodes each
     * element as Inline, and the same applies to swipe.
     */
    private val inlineActionAdapter: JsonAdapter<List<Inline>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Inline::class.java), emptySet(), "inlineAction")
    private val swipeAdapter: JsonAdapter<List<Swipe>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Swipe::class.java), emptySet(), "swipe")
    private val tapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java, emptySet(), "tap")

    override fun fromJson(reader: JsonReader): Actions {
        reader.beginObject()
        var inlineAction: List<Inline>? = null
        var swipe: List<Swipe>? = null
        var tap: Tap? = null
        while (reader.hasNext()) {
            // Indices follow the order of names in options, so reordering that list without
            // updating these branches would assign values to the wrong members.
            when (reader.selectName(options)) {
                0 -> inlineAction = inlineActionAdapter.fromJson(reader)
                1 -> swipe = swipeAdapter.fromJson(reader)
                2 -> tap = tapAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Actions(
            inlineAction = inlineAction,
            swipe = swipe,
            tap = tap
        )
    }

    override fun toJson(writer: JsonWriter, value_: Actions?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Members are written in the same fixed order, using the JSON name "inline" rather than
        // the property name.
        writer.beginObject()
        writer.name("inline")
        inlineActionAdapter.toJson(writer, value_.inlineAction)
        writer.name("swipe")
        swipeAdapter.toJson(writer, value_.swipe)
        writer.name("tap")
        tapAdapter.toJson(writer, value_.tap)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Actions)"
}
