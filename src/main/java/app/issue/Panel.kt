/*
 * Holds a panel's id, masking, optional rectangle and actions, which default to empty.
 */
package app.issue

data class Panel2 @JvmOverloads constructor(
        val id: Int,
        val masking: String,
        val rectangle: Rectangle2?,
        val actions: List<PanelAction> = emptyList()
)
