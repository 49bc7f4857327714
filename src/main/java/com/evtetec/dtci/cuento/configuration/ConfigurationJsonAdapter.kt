/*
 * Converts between JSON and Configuration with Moshi's streaming reader and writer, and passes the
 * endpoint list to a List<Endpoint> adapter built by the shared Moshi instance. Reading walks the
 * object's keys once. It keeps only endpoints and skips every other key along with its value.
 */
package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
    /**
     * Prepared options make selectName return 0 for endpoints and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endpoints")

    private val endpointsAdapter: JsonAdapter<List<Endpoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Endpoint::class.java), emptySet(), "endpoints")

    override fun fromJson(reader: JsonReader): Configuration {
        var endpoints: List<Endpoint>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> endpoints = this.endpointsAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both skips, first the name and then its value, or the
                    // next hasNext would land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no endpoints key appeared, the list stays null rather than failing the parse.
        return Configuration(endpoints)
    }

    override fun toJson(writer: JsonWriter, value_: Configuration?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("endpoints")
        this.endpointsAdapter.toJson(writer, value_.endpoints)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(").append("Configuration").append(')').toString()
}
