/*
 * Identifiable data holder whose id defaults to empty when omitted.
 */
package app.content3

import app.content5.Identifiable

data class ApplyFiltersContent(override val id: String = "") : Identifiable
