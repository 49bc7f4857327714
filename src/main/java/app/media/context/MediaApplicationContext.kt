/*
 * Immutable app-level values, such as CCPA consent, brand, build number and language, with
 * data-class equality and copy.
 */
package app.media.context

import com.evtetec.model.core.ConsentStatusPreference

data class MediaApplicationContext(
    val ccpaConsent: ConsentStatusPreference,
    val platform: String,
    val brandName: String,
    val swid: String,
    val appName: String,
    val appBuild: Int,
    val language: String,
    val appVersion: String
)
