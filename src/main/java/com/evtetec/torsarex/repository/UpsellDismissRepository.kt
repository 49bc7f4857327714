/*
 * Stores whether the upsell was dismissed as one boolean in its own preference store. It reads
 * false until setUpsellDismissed writes true, and nothing here resets it.
 */
package com.evtetec.torsarex.repository

import android.app.Application
import app.android.PreferenceStore

open class UpsellDismissRepository(application: Application) {
    private val upsellDismissPreferences = PreferenceStore(
        application,
        "sharedPreferenceUpsellDismiss"
    )

    fun setUpsellDismissed(): io.reactivex.Completable =
        upsellDismissPreferences.putBoolean("upsellDismissed", true, true)

    fun isUpsellDismissed(): io.reactivex.Single<Boolean> =
        upsellDismissPreferences.getBoolean("upsellDismissed", false)
}
