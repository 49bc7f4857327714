/*
 * Identifiable value whose id must be supplied, with no default given.
 */
package app.content5

data class PhotoGalleryContent(override val id: String) : Identifiable
