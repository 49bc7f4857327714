/*
 * Identifiable data holder carrying only an id, empty unless supplied.
 */
package app.content3

import app.content5.Identifiable

data class DownloadContent(override val id: String = "") : Identifiable
