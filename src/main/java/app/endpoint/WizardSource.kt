/*
 * Declares a wizard fetch emitting one string, implemented by CuentoEndpoints.
 */
package app.endpoint

import io.reactivex.Single

interface WizardSource {
    fun fetchWizard(): Single<String>
}
