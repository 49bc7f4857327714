/*
 * Wraps a single content id so it can serve as an Identifiable.
 */
package content

import app.content5.Identifiable

data class ParentContent(
    override val id: String
): Identifiable
