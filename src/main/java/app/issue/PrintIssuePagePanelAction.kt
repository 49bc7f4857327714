/*
 * Pairs a panel action with its panel ID and an integer order.
 */
package app.issue

data class PrintIssuePagePanelAction(
        val panelId: Int,
        val order: Int,
        val action: PanelAction2)
