package search

/**
 * What a search screen shows in one of its slots (the hero, a result or a suggestion).
 */
interface SearchContent
