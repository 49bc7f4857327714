package app.content5

/**
 * The identity a card carries while it has none of its own: an empty id.
 */
class DefaultCardDataState : Identifiable {
    override val id: String = ""
}
