/*
 * Ties a Panel to a page id, with its own id and order.
 */
package app.issue

data class PrintIssuePagePanel(
        val id: Int,
        val pageId: String,
        val order: Int,
        val panel: Panel
)
