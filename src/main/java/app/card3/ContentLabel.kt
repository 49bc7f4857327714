/*
 * Describes a content item with a label and an optional content description.
 */
package app.card3

import app.content5.ContentItem

interface ContentLabel : ContentItem {
    fun getLabel(): String
    fun getContentDescription(): String?
}
