/*
 * Reads and writes DtciEntitlement as a JSON object with the keys expires, code, issuer and
 * payment_state, handing each value to an adapter taken from the supplied Moshi instance. fromJson
 * collects the fields in any order into nullable locals and skips unknown keys. Only after the
 * closing brace does it check that all four fields were present, and then it builds the
 * entitlement. toJson writes the same four keys in a fixed order. The reader and writer must be
 * positioned at an object.
 */
package com.evtetec.entitlement.dtci

import com.evtetec.model.core.DateBound
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DtciEntitlementJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DtciEntitlement>() {
    /**
     * The indexes here are the branch numbers in fromJson's when, so reordering these names
     * requires reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "expires",
            "code",
            "issuer",
            "payment_state",
        )

    private val expiresAdapter: JsonAdapter<DateBound> =
        moshi.adapter(
            DateBound::class.java,
            emptySet(),
            "expires",
        )

    /**
     * A single String adapter serves both code and issuer.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    private val paymentStateAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "paymentState",
        )

    override fun fromJson(reader: JsonReader): DtciEntitlement {
        var expires: DateBound? = null
        var code: String? = null
        var issuer: String? = null
        var paymentState: Int? = null

        reader.beginObject()

        // A key that appears twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, whereas an absent key is reported later as
                // missing.
                0 ->
                    expires =
                        expiresAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "expires",
                            "expires",
                            reader,
                        )

                1 -> {
                    code =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )
                }

                2 ->
                    issuer =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "issuer",
                            "issuer",
                            reader,
                        )

                3 ->
                    paymentState =
                        paymentStateAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "paymentState",
                            "payment_state",
                            reader,
                        )

                -1 -> {
                    // selectName returned -1 for an unrecognized name, so the name and its value
                    // are skipped and the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each absent field raises missingProperty, naming both the Kotlin property and the JSON
        // key, for example paymentState and payment_state.
        return DtciEntitlement(
            expires ?: throw missingProperty(
                "expires",
                "expires",
                reader,
            ),
            code ?: throw missingProperty(
                "code",
                "code",
                reader,
            ),
            issuer ?: throw missingProperty("issuer", "issuer", reader),
            paymentState ?: throw missingProperty(
                "paymentState",
                "payment_state",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        entitlement: DtciEntitlement?,
    ) {
        // Only non-null values are written; callers that need null output wrap the adapter with
        // nullSafe().
        if (entitlement == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("expires")
        expiresAdapter.toJson(
            writer,
            entitlement.expires,
        )
        writer.name("code")
        stringAdapter.toJson(
            writer,
            entitlement.code,
        )
        writer.name("issuer")
        stringAdapter.toJson(
            writer,
            entitlement.issuer,
        )
        // The key is written in snake case to match the name that fromJson selects.
        writer.name("payment_state")
        paymentStateAdapter.toJson(
            writer,
            entitlement.paymentState,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DtciEntitlement)"
}
