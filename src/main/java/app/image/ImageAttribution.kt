package app.image

/**
 * The issue models name the content reference of a cover or digest this way.
 */
typealias ImageAttribution = content.ContentReference
