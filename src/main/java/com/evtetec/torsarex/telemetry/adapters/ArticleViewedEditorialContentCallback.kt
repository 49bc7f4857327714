/*
 * Turns an article-view event into an mParticle content view. The singleton handler forwards each
 * event, with its context chain and receiver, to trackArticleViewed, which passes only the event's
 * name and type on to trackViewedContent.
 */
package com.evtetec.torsarex.telemetry.adapters

import article.ArticleViewedEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleReceiver

object ArticleViewedEditorialContentCallback : (
    ArticleViewedEvent,
    TelxContextChain,
    MParticleReceiver
) -> Unit {
    override fun invoke(
        eventArticle: ArticleViewedEvent,
        contextChain: TelxContextChain,
        mParticleReceiver: MParticleReceiver
    ) = trackArticleViewed(eventArticle, contextChain, mParticleReceiver)
}

/**
 * Track a [ArticleViewedEvent].
 */
fun trackArticleViewed(
    eventArticle: ArticleViewedEvent,
    contextChain: TelxContextChain,
    receiver: MParticleReceiver
) = trackViewedContent(receiver, contextChain, eventArticle.name, eventArticle.type)
