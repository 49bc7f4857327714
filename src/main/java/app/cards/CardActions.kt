package app.cards

/**
 * Defines actions that can be marked for a presented card in ui.
 */
interface CardActions<in T> {

    /**
     * Marks the card as clicked.
     * @param id to be marked
     */
    fun markCardAsClicked(id: String)

    /**
     * Marks the card as dismissed.
     * @param id to be marked
     */
    fun markCardAsDismissed(id: String)

    /**
     * Marks the card as viewed.
     * @param id to be marked
     */
    fun markCardAsViewed(id: String)

    /**
     * Marks the card as visually read.
     * @param id to be marked
     */
    fun markCardAsVisuallyRead(id: String)
}
