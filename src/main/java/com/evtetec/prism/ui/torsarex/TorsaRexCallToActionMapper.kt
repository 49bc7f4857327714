/*
 * Maps a card's content type to the call to action shown for it. Issue and interactive content
 * depend on whether the user is subscribed, and any type not listed falls back to OTHER.
 */
package com.evtetec.prism.ui.torsarex

import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.ui.torsarex.CallToAction.*

fun mapCallToAction(contentType: CardContentType, userSubscribed: Boolean): CallToAction =
    when (contentType) {
        CardContentType.VIDEO -> WATCH_NOW
        CardContentType.GALLERY -> VIEW_GALLERY
        CardContentType.PHOTO -> VIEW_PHOTO
        CardContentType.ARTICLE -> READ_NOW
        CardContentType.ISSUE -> resolveIssueAction(userSubscribed)
        CardContentType.INTERACTIVE -> resolveInteractiveAction(userSubscribed)
        CardContentType.COLLECTION -> VIEW_COLLECTION
        else -> OTHER
    }

/**
 * Subscribers get READ_NOW; everyone else is offered SUBSCRIBE_NOW.
 */
private fun resolveInteractiveAction(userSubscribed: Boolean) =
    if (userSubscribed) READ_NOW else SUBSCRIBE_NOW

/**
 * Non-subscribers see VIEW_ISSUE here rather than SUBSCRIBE_NOW.
 */
private fun resolveIssueAction(userSubscribed: Boolean) =
    if (userSubscribed) READ_NOW else VIEW_ISSUE
