/*
 * Moshi adapter that reads and writes FlowComponent as a JSON object with the keys type, data and
 * tags. Each value goes through an adapter fetched once from the Moshi instance. fromJson accepts
 * the fields in any order and throws on explicit nulls or on a missing type or data. It then calls
 * the constructor directly, or, when tags was absent, calls the default-argument constructor so
 * that tags becomes the empty list declared in FlowComponent. toJson writes all three keys in a
 * fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FlowComponentJsonAdapter(moshi: Moshi) : JsonAdapter<FlowComponent>() {
    /**
     * selectName returns the index of a matched key in this list (0 type, 1 data, 2 tags) or -1
     * for any other name, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "tags")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val flowAdapter: JsonAdapter<Flow> = moshi.adapter(Flow::class.java, emptySet(), "data")
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    @Volatile
    private var constructorRef: Constructor<FlowComponent>? = null
    public override fun fromJson(reader: JsonReader): FlowComponent {
        // All bits start set, and reading tags clears the bit with value 4, so -1 becomes -5. A
        // bit still set tells the default-argument constructor to use the default for that
        // parameter.
        var mask0 = -1
        var type: String? = null
        var data: Flow? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> data = flowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                2 -> {
                    tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)

                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (type == null)
            throw Util.missingProperty("type", "type", reader)
        if (data == null)
            throw Util.missingProperty("data_", "data", reader)

        return if (mask0 == -5) {
            FlowComponent(
                type = type,
                data = data,
                tags = tags!!)
        } else {
            // The synthetic constructor takes the three values, the mask and a marker. It is found
            // by reflection once and cached in constructorRef. Two concurrent first calls may both
            // look it up, and whichever result is stored last is kept.
            val localConstructor: Constructor<FlowComponent> = this.constructorRef ?:
                FlowComponent::class.java.getDeclaredConstructor(String::class.java, Flow::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
            localConstructor.newInstance(
                type,
                data,
                tags,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: FlowComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("data")
        flowAdapter.toJson(writer, value_.data)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FlowComponent").append(')')
    }
}
