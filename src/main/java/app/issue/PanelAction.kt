/*
 * Pairs one Action2 with one Transition2 as an immutable value.
 */
package app.issue

data class PanelAction2(
        val action: Action2,
        val transition: Transition2
)
