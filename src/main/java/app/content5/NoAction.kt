package app.content5

/**
 * The action of a settings item that does nothing when tapped.
 */
data class NoAction(
    override val id: String = "",
) : Identifiable
