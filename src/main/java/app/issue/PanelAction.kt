package app.issue

/**
 * Both fields are non-null; every action carries its transition.
 */
data class PanelAction(
        val action: Action2,
        val transition: Transition2
)
