package com.torsarex.api.model.feed

/**
 * Lowercase constants match the JSON values used for source and modelType. episode, social and
 * channel are the kinds of the older screens' own models (a show's episodes, social posts, TV
 * channels), which no feed response carries; show is a show of the older Shows feed, season one of
 * its seasons.
 */
enum class Source {
    article, clip, composition, issue, episode, social, channel, show, season
}

const val MAGAZINE_SOURCE = "9af83c1e-1fdc-3710-b252-c42eedb1b7c1"
