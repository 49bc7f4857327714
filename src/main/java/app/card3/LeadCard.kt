package app.card3

interface LeadCard : CardSummary {
    fun getTeaser(): String
    fun getSubheadline(): String
    /**
     * Each of the three action getters may return null.
     */
    fun getPrimaryAction(): LeadCardAction?
    fun getSecondaryAction(): LeadCardAction?
    fun getTertiaryAction(): LeadCardAction?
}
