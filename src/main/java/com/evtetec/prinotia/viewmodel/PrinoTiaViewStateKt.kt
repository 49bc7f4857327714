/*
 * Finds the first component whose detail id matches, searching a loaded feed's components after
 * one-level child expansion. It returns null if the feed isn't loaded or nothing matches.
 */
@file:JvmName("PrinoTiaViewStateKt")

package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

fun PrinoTiaViewState.ContentState.ContentLoaded.findComponentDataByDetailId(
    detailId: String
): ComponentData<out ComponentDetail>? =
    ((feed as? FeedState.FeedLoaded)?.components?.asSequence()?.flatMap(ComponentDataChildrenExpander)
        ?: emptySequence())
        .find {
            it.detail.id == detailId
        }
