package com.torsarex.api.model.feed

/**
 * Lowercase constants match the JSON values used for source and modelType.
 */
enum class Source {
    article, clip, composition, issue
}

const val MAGAZINE_SOURCE = "9af83c1e-1fdc-3710-b252-c42eedb1b7c1"
