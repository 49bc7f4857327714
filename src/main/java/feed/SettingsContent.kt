package feed

/**
 * Marks a feed model that can be shown as content in a list, such as a card.
 */
interface SettingsContent
