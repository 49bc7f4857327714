package com.torsarex.api.model.feed

/**
 * Lowercase constants match the JSON values used for source and modelType. episode and social are
 * the kinds of the older screens' own models (a show's episodes, social posts), which no feed
 * response carries.
 */
enum class Source {
    article, clip, composition, issue, episode, social
}

const val MAGAZINE_SOURCE = "9af83c1e-1fdc-3710-b252-c42eedb1b7c1"
