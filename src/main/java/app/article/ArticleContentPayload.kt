package app.article

import app.content5.Identifiable
import pinwheel.CardEvent

/**
 * ArticleContentPayload contains the content type of an article item and its payload
 * represented as a string.
 */
class ArticleContentPayload(
    val contentType: Identifiable,
    val data: String
) {
    /**
     * Wraps this payload in a CardEvent.CardTappedEvent so it can be emitted.
     */
    fun toCardEvent(): CardEvent.CardTappedEvent<ArticleContentPayload> = CardEvent.CardTappedEvent(this)
}
