/*
 * Converts between JSON and Endpoint. Each known key is read into a nullable local, and Endpoint
 * is built only after the whole object is consumed, so keys may come in any order. Nested objects
 * go through adapters from the shared Moshi instance, and all five properties must be present and
 * non-null.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndpointJsonAdapter(moshi: Moshi) : JsonAdapter<Endpoint>() {
    /**
     * The index order here drives the when branches below: 0 is identifier through 4 for
     * idempotent, and -1 covers any unlisted key. The JSON key is urlContainer although the
     * property is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "urlContainer", "requestType", "authRequired", "idempotent")

    private val identifierAdapter: JsonAdapter<Identifier> =
        moshi.adapter(Identifier::class.java, emptySet(), "identifier")

    private val urlAdapter: JsonAdapter<UrlContainer> =
        moshi.adapter(UrlContainer::class.java, emptySet(), "url")

    private val requestTypeAdapter: JsonAdapter<RequestTypeContainer> =
        moshi.adapter(RequestTypeContainer::class.java, emptySet(), "requestType")

    /**
     * A single primitive Boolean adapter reads and writes both authRequired and idempotent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "authRequired")

    override fun fromJson(reader: JsonReader): Endpoint {
        var identifier: Identifier? = null
        var url: UrlContainer? = null
        var requestType: RequestTypeContainer? = null
        var authRequired: Boolean? = null
        var idempotent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    identifier = this.identifierAdapter.fromJson(reader)
                    // An explicit JSON null fails at once and the error names both the property
                    // and the JSON key. A repeated key simply overwrites the earlier value.
                    if (identifier == null) throw Util.unexpectedNull("identifier", "identifier", reader)
                }
                1 -> {
                    url = this.urlAdapter.fromJson(reader)
                    if (url == null) throw Util.unexpectedNull("url", "urlContainer", reader)
                }
                2 -> {
                    requestType = this.requestTypeAdapter.fromJson(reader)
                    if (requestType == null) throw Util.unexpectedNull("requestType", "requestType", reader)
                }
                3 -> {
                    authRequired = this.booleanAdapter.fromJson(reader)
                    if (authRequired == null) throw Util.unexpectedNull("authRequired", "authRequired", reader)
                }
                4 -> {
                    idempotent = this.booleanAdapter.fromJson(reader)
                    if (idempotent == null) throw Util.unexpectedNull("idempotent", "idempotent", reader)
                }
                -1 -> {
                    // Unlisted keys are skipped, name and value, so extra fields in an entry are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key is reported only once the object is
        // fully read. The first absent property in this order is the one named; for example, an
        // entry lacking both urlContainer and idempotent reports url.
        if (identifier == null) throw Util.missingProperty("identifier", "identifier", reader)
        if (url == null) throw Util.missingProperty("url", "urlContainer", reader)
        if (requestType == null) throw Util.missingProperty("requestType", "requestType", reader)
        if (authRequired == null) throw Util.missingProperty("authRequired", "authRequired", reader)
        if (idempotent == null) throw Util.missingProperty("idempotent", "idempotent", reader)
        return Endpoint(identifier, url, requestType, authRequired, idempotent)
    }

    /**
     * Keys are written in a fixed order, with urlContainer for url, which matches the shape that
     * fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: Endpoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        this.identifierAdapter.toJson(writer, value_.identifier)
        writer.name("urlContainer")
        this.urlAdapter.toJson(writer, value_.url)
        writer.name("requestType")
        this.requestTypeAdapter.toJson(writer, value_.requestType)
        writer.name("authRequired")
        this.booleanAdapter.toJson(writer, value_.authRequired)
        writer.name("idempotent")
        this.booleanAdapter.toJson(writer, value_.idempotent)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(30).apply {
        append("GeneratedJsonAdapter")
        append("(").append("Endpoint")
        append(')')
    }.toString()
}
