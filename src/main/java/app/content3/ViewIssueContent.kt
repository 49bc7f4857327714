/*
 * Identifiable data holder whose id must always be passed explicitly.
 */
package app.content3

import app.content5.Identifiable

data class ViewIssueContent(override val id: String) : Identifiable
