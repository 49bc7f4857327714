package com.evtetec.prism.card

/**
 * The state badge a card shows over its content. Only LIVE is drawn; NONE shows nothing.
 */
enum class StateBadge {
    NONE,
    LIVE,
}
