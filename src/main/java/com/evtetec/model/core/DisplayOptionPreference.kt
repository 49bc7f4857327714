package com.evtetec.model.core

/**
 * A user's preference for how items on a page should be displayed
 */
enum class DisplayOptionPreference(val value: String?) {
    /**
     * NO_PREFERENCE carries a null value, while GRID and LIST use the same strings as
     * DisplayOptionType.
     */
    NO_PREFERENCE(null),
    GRID("grid"),
    LIST("list");

    /**
     * An empty companion lets extension functions be called as DisplayOptionPreference.name().
     */
    companion object
}
