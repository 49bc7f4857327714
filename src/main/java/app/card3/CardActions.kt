/*
 * Describes a content item that carries four pieces of action-related card text.
 */
package app.card3

import app.content5.ContentItem

interface CardActions : ContentItem {
    val label: String
    val action: String
    val hint: String
    val footer: String
}
