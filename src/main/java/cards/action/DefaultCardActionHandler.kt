package cards.action

/**
 * The default implementation for [CardActionHandler]
 */
class DefaultCardActionHandler : CardActionHandler
