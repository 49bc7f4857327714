package cardsui

import providers.IconProvider

/**
 * The providers the card UI draws with; every one has its default behaviour.
 */
interface CardsUiModule : IconProvider
