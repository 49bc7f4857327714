package app.card3

import app.content5.ContentItem

/**
 * A content item exposing a label, an action string, a hint and a footer.
 */
interface CardActions : ContentItem {
    fun getLabel(): String
    fun getAction(): String
    fun getHint(): String
    fun getFooter(): String
}
