/*
 * Base64-decodes the second dot-separated segment of a token and parses the UTF-8 text as JSON
 * into a DtciTokenPayload via the injected Moshi adapter, returning null and invoking a callback
 * instead of throwing.
 */
package com.evtetec.entitlement.dtci

import android.util.Base64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

class DtciTokenDecoder(
    private val jsonAdapter: JsonAdapter<DtciTokenPayload>
) : TokenDecoder {
    override fun decode(
        encryptedToken: String,
        onDecodeException: (Exception) -> Unit,
        onJsonException: (Exception) -> Unit
    ): DtciTokenPayload? {
        // The payload is the base64-encoded JSON in the second dot-separated part of the token.
        val tokens = encryptedToken.trim().split('.')
        // Fewer than two segments, e.g. "abc", yields null without invoking either callback.
        return if (tokens.size >= 2) {
            try {
                // Malformed base64 throws IllegalArgumentException, sent to onDecodeException;
                // Moshi data or syntax errors go to onJsonException.
                jsonAdapter.fromJson(String(Base64.decode(tokens[1], Base64.DEFAULT), Charsets.UTF_8))
            } catch (illegalArgumentException: IllegalArgumentException) {
                onDecodeException(illegalArgumentException)
                null
            } catch (jsonDataException: JsonDataException) {
                onJsonException(jsonDataException)
                null
            } catch (jsonEncodingException: JsonEncodingException) {
                onJsonException(jsonEncodingException)
                null
            }
        } else {
            null
        }
    }
}
