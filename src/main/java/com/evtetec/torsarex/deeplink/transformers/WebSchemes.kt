/*
 * Lists the two URI schemes the transformers treat as web links.
 */
package com.evtetec.torsarex.deeplink.transformers

val webSchemes = arrayListOf("http", "https")
