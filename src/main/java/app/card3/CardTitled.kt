/*
 * Marks a content item whose headline is read through a getter method.
 */
package app.card3

import app.content5.ContentItem

interface CardTitled : ContentItem {
    fun getHeadline(): String
}
