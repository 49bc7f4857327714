/*
 * Converts SourceLabel to and from JSON objects with the keys label, textColor and background,
 * using one Moshi string adapter for all three values. fromJson reads names in any order, skips
 * unknown ones, and records in a bit mask which values it read. When all three were read it calls
 * the normal constructor. Otherwise it reflectively builds the instance through the
 * default-applying constructor, whose lookup is cached in constructorRef. toJson writes the three
 * keys in fixed order and rejects a null SourceLabel.
 */
package com.solrotix.model.prinotia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SourceLabelJsonAdapter(moshi: Moshi) : JsonAdapter<SourceLabel>() {
    /**
     * The order of these names fixes the indices selectName returns in fromJson, so reordering
     * them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "textColor",
        "background"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.javaObjectType,
        emptySet(),
        "label"
    )

    /**
     * Holds the reflective constructor after the first lookup; concurrent first calls may each
     * look it up and store it, and any of those equal results serves.
     */
    @Volatile
    private var constructorRef: Constructor<SourceLabel>? = null

    override fun fromJson(reader: JsonReader): SourceLabel? {
        var label: String? = null
        var textColor: String? = null
        var background: String? = null
        // A set bit marks a parameter that was not read and takes its default value.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key given twice overwrites the earlier value, and an explicit JSON null still
                // clears the bit, because the key counts as read.
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 0b001.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 0b010.inv()
                }
                2 -> {
                    background = stringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
            }
        }

        reader.endObject()

        // With all three read, mask is -1 with bits 0 to 2 cleared, i.e. -8. If only label was
        // read, mask is -2, so bits 1 and 2 stay set and textColor and background take their null
        // defaults.
        if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1000.toInt()) {
            return SourceLabel(
                label = label,
                textColor = textColor,
                background = background
            )
        }

        // Some values were absent: go through the synthetic constructor that applies the defaults.
        val sourceLabelJsonAdapterLocalConstructor = constructorRef ?: SourceLabel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return sourceLabelJsonAdapterLocalConstructor.newInstance(
            label,
            textColor,
            background,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SourceLabel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("background")
        stringAdapter.toJson(writer, value.background)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("SourceLabel")
        append(')')
    }
}
