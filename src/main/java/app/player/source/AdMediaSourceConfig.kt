package app.player.source

/**
 * How ads are put into a media source; MediaSourceFactory takes one and applies none yet.
 */
class AdMediaSourceConfig
