/*
 * Maps Lead to and from JSON, using a nullable Boolean adapter for immersive and a
 * List<ContentData> adapter for entities, both taken from Moshi. Both fields are nullable with no
 * defaults, so fromJson needs no mask or reflective constructor. Missing keys simply stay null,
 * and unknown keys are skipped. toJson writes both keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class LeadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Lead>() {
    private val options: JsonReader.Options = JsonReader.Options.of("immersive", "entities")

    /**
     * The boxed Boolean type lets a JSON null be read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "immersive")

    /**
     * Element decoding is left to whichever adapter Moshi supplies for ContentData.
     */
    private val entitiesAdapter: JsonAdapter<List<ContentData>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentData::class.java), emptySet(), "entities")

    override fun fromJson(reader: JsonReader): Lead {
        var immersive: Boolean? = null
        var entities: List<ContentData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> immersive = booleanAdapter.fromJson(reader)
                1 -> entities = entitiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Lead(
            immersive = immersive,
            entities = entities
        )
    }

    override fun toJson(writer: JsonWriter, lead: Lead?) {
        // A null Lead throws here instead of producing JSON null.
        if (lead == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("immersive")
        booleanAdapter.toJson(writer, lead.immersive)
        writer.name("entities")
        entitiesAdapter.toJson(writer, lead.entities)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the length of "GeneratedJsonAdapter(Lead)".
        return buildString(26) {
            append("GeneratedJsonAdapter(").append("Lead").append(')')
        }
    }
}
