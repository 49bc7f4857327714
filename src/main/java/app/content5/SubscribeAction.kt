package app.content5

/**
 * The action of a settings item whose link is "account://subscribe".
 */
data class SubscribeAction(
    override val id: String = "",
) : Identifiable
