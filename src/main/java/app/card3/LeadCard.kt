/*
 * Extends the card summary with teaser text, a subheadline and up to three optional actions.
 */
package app.card3

interface LeadCard : CardSummary {
    val teaser: String
    val subheadline: String
    val primaryAction: LeadCardAction?
    val secondaryAction: LeadCardAction?
    val tertiaryAction: LeadCardAction?
}
