/*
 * Share interaction stages, each mapped to a fixed descriptive string.
 */
package com.evtetec.helper.activity

enum class ShareDetail(
    val value: String
) {
    ATTEMPT("share interaction attempt"),
    SUCCESS("share interaction success")
}
