package app.media.context

/**
 * The holder's context as a property: reading goes through getPlayerContext, so the orientation is
 * current, and writing replaces the whole context.
 */
var MediaPlayerContextHolder.playerContext: MediaPlayerContext
    get() = getPlayerContext()
    set(value) = setPlayerContext(value)
