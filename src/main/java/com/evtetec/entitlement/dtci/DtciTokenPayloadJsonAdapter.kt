/*
 * Converts DtciTokenPayload to and from JSON by hand with Moshi streaming calls. fromJson reads
 * keys in any order into nullable locals and skips unknown keys. It rejects an explicit null at
 * once and, after the object closes, rejects any of the eight keys that never appeared; only then
 * is the payload built. toJson writes all eight keys in a fixed order. The field adapters are
 * built once from the given Moshi instance and shared by both directions.
 */
package com.evtetec.entitlement.dtci

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see com.evtetec.entitlement.dtci.DtciTokenPayload
 */
class DtciTokenPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DtciTokenPayload>() {

    /**
     * This order fixes the indexes selectName returns, 0 for sub through 7 for trust_level; the
     * when branches in fromJson depend on it, so reordering one without the other assigns values
     * to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sub", "exp", "iat", "iss", "aud", "entitlements", "origin",
        "trust_level")
    /**
     * Shared by the four string fields sub, iss, aud and origin.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(),
        "subscriptionId")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!
        , kotlin.collections.emptySet(),
        "expires")
    /**
     * Used for both iat and trust_level, which are Int, while exp is Long.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(), "issuedAt")
    /**
     * Resolves List<DtciEntitlement>, so each element goes through whatever adapter Moshi holds
     * for DtciEntitlement.
     */
    private val nullableListOfDnDatasEntitlementAdapter: JsonAdapter<List<DtciEntitlement>> =
        moshi.adapter<List<DtciEntitlement>>(Types.newParameterizedType(List::class.java,
        DtciEntitlement::class.java), kotlin.collections.emptySet(), "entitlements")

    override fun fromJson(reader: JsonReader): DtciTokenPayload {
        var localName_subscription_id: String? = null
        var localName_expires: Long? = null
        var localName_issued_at: Int? = null
        var localName_issuer: String? = null
        var localName_audience: String? = null
        var localName_entitlements: List<DtciEntitlement>? = null
        var localName_origin: String? = null
        var localName_trust_level: Int? = null
        reader.beginObject()
        // Each branch only assigns, so a repeated key keeps its last value: sub "a" followed by
        // sub "b" yields "b".
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    localName_subscription_id = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with Util.x; a key that never appears is
                    // caught after endObject with Util.o.
                    if (localName_subscription_id == null) {
                        throw Util.unexpectedNull("subscriptionId",
                        "sub", reader)
                    }

                }

                1 -> {
                    // The same null check repeats for every field below, and each explicit null
                    // throws with both the property name and the JSON name.
                    localName_expires = longAdapter.fromJson(reader)
                    if (localName_expires == null) {
                        throw Util.unexpectedNull("expires",
                        "exp", reader)
                    }

                }

                2 -> {
                    localName_issued_at = intAdapter.fromJson(reader)
                    if (localName_issued_at == null) {
                        throw Util.unexpectedNull("issuedAt",
                        "iat", reader)
                    }

                }

                3 -> {
                    localName_issuer = nullableStringAdapter.fromJson(reader)
                    if (localName_issuer == null) {
                        throw Util.unexpectedNull("issuer",
                        "iss", reader)
                    }

                }

                4 -> {
                    localName_audience = nullableStringAdapter.fromJson(reader)
                    if (localName_audience == null) {
                        throw Util.unexpectedNull("audience",
                        "aud", reader)
                    }

                }

                5 -> {
                    localName_entitlements =
                        nullableListOfDnDatasEntitlementAdapter.fromJson(reader)
                    if (localName_entitlements == null) {
                        throw Util.unexpectedNull("entitlements",
                        "entitlements", reader)
                    }

                }

                6 -> {
                    localName_origin = nullableStringAdapter.fromJson(reader)
                    if (localName_origin == null) {
                        throw Util.unexpectedNull("origin",
                        "origin", reader)
                    }

                }

                7 -> {
                    localName_trust_level = intAdapter.fromJson(reader)
                    if (localName_trust_level == null) {
                        throw Util.unexpectedNull("trustLevel",
                        "trust_level", reader)
                    }

                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name; a nested
                    // object under an unknown key is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks come after endObject, since only then is it known that no further
        // key can arrive.
        reader.endObject()
        // A null local here means its key never appeared, because explicit nulls already threw
        // inside the loop; for example, a payload without origin passes the loop and fails at the
        // origin check.
        var result_subscription_id: String? = localName_subscription_id
        if (result_subscription_id == null) {
            throw Util.missingProperty("subscriptionId",
            "sub", reader)
        }
        // The elvis throws keep the Long and Int results non-null for the constructor.
        val result_expires: Long = localName_expires ?: throw
                Util.missingProperty("expires", "exp", reader)
        val result_issued_at: Int = localName_issued_at ?: throw
                Util.missingProperty("issuedAt", "iat", reader)
        var result_issuer: String? = localName_issuer
        if (result_issuer == null) {
            throw Util.missingProperty("issuer", "iss", reader)
        }
        var result_audience: String? = localName_audience
        if (result_audience == null) {
            throw Util.missingProperty("audience", "aud", reader)
        }
        var result_entitlements: List<DtciEntitlement>? = localName_entitlements
        if (result_entitlements == null) {
            throw Util.missingProperty("entitlements",
            "entitlements", reader)
        }
        var result_origin: String? = localName_origin
        if (result_origin == null) {
            throw Util.missingProperty("origin", "origin", reader)
        }
        val result_trust_level: Int = localName_trust_level ?: throw
                Util.missingProperty("trustLevel", "trust_level", reader)
        // Named arguments tie each value to its property, so the field order in the data class
        // does not matter here.
        return DtciTokenPayload(
            subscriptionId = result_subscription_id,
            expires = result_expires,
            issuedAt = result_issued_at,
            issuer = result_issuer,
            audience = result_audience,
            entitlements = result_entitlements,
            origin = result_origin,
            trustLevel = result_trust_level
        )
    }

    override fun toJson(writer: JsonWriter, value_: DtciTokenPayload?) {
        @Suppress("LocalVariableName")
        val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        // Keys go out in the same order as options, sub through trust_level, and every key is
        // written because all properties are non-null.
        writer.beginObject()
        writer.name("sub")
        nullableStringAdapter.toJson(writer, value_.subscriptionId)
        writer.name("exp")
        longAdapter.toJson(writer, value_.expires)
        writer.name("iat")
        intAdapter.toJson(writer, value_.issuedAt)
        writer.name("iss")
        nullableStringAdapter.toJson(writer, value_.issuer)
        writer.name("aud")
        nullableStringAdapter.toJson(writer, value_.audience)
        writer.name("entitlements")
        nullableListOfDnDatasEntitlementAdapter.toJson(writer, value_.entitlements)
        writer.name("origin")
        nullableStringAdapter.toJson(writer, value_.origin)
        writer.name("trust_level")
        intAdapter.toJson(writer, value_.trustLevel)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 38) {
            append("GeneratedJsonAdapter(").append("DtciTokenPayload").append(')')
        }
}
