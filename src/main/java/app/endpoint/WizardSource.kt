package app.endpoint

import hs.Single

/**
 * Supplies the wizard endpoint path as a single emitted string.
 */
interface WizardSource {
    fun fetchWizard(): Single<String>
}
