/*
 * Identifiable value pairing a required id with a required local Boolean flag.
 */
package app.content5

data class ManageSubscription(
    override val id: String,
    val local: Boolean,
): Identifiable
