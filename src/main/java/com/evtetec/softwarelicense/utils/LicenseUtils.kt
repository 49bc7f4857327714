package com.evtetec.softwarelicense.utils

import com.evtetec.softwarelicense.model.OpenLicenses
import com.evtetec.softwarelicense.model.SpdxLicense
import com.evtetec.softwarelicense.model.UnknownLicenses
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Returns the display name of a library.
 *
 * @param name the library name, or `null` when absent
 * @param groupId Maven group id
 * @param artifactId Maven artifact id
 * @return [name] unchanged when present, otherwise `"groupId:artifactId"`
 */
fun displayName(name: String?, groupId: String, artifactId: String): String? {
    // An empty name counts as absent too, so name "" with groupId "a" and artifactId "b" gives
    // "a:b".
    return if (name.isNullOrEmpty()) {
        "$groupId:$artifactId"
    } else {
        name
    }
}

/**
 * Resolves the license URL of a library.
 *
 * Prefers the URL of the first SPDX license, then falls back to the URL of the first entry in the
 * unknown-license list, or `null` when neither is available.
 *
 * @param spdxLicenses SPDX license entries, or `null`
 * @param unknownLicenses license entries without an SPDX identifier, or `null`
 * @return the resolved license URL, or `null` when none was provided
 */
fun resolveLicenseName(
    spdxLicenses: List<SpdxLicense>?,
    unknownLicenses: List<UnknownLicenses>?,
): String? {
    return spdxLicenses?.get(0)?.url ?: unknownLicenses?.get(0)?.url
}

/**
 * Decodes the licenses JSON string into a list of [OpenLicenses] and emits it as a flow.
 *
 * @param json raw licenses JSON
 * @param moshi the `Moshi` instance used to decode the JSON
 * @return a flow emitting the parsed [List] of [OpenLicenses], or an empty list when the JSON decodes to `null`
 */
fun parseLicenses(json: String, moshi: Moshi): Flow<List<OpenLicenses>> = flow {
    // Type arguments are erased at runtime, so the element type must be spelled out as a
    // parameterized type for Moshi to decode each entry as OpenLicenses.
    val type = Types.newParameterizedType(List::class.java, OpenLicenses::class.java)
    val adapter: JsonAdapter<List<OpenLicenses>> = moshi.adapter(type)
    // A JSON literal null decodes to null and becomes an empty list; malformed JSON throws inside
    // the flow and reaches the collector.
    val parsed = adapter.fromJson(json).orEmpty()

    // Emits exactly once, then completes.
    emit(parsed)
}
