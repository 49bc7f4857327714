/*
 * Extension helpers that read content, presentation and personalization out of component data.
 * Most of them chain off cardOf: the content is the card state's reference, and its typed form,
 * mapped content type and instance value all derive from it. The presentation helpers build on
 * that value in turn.
 */
@file:JvmName("ComponentDataKt")

package com.evtetec.prism.card

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.asTypedReference
import com.evtetec.prism.card.ComponentDetail.CardDetail
import com.evtetec.prism.card.personalization.EmptyPersonalization
import com.evtetec.prism.card.personalization.Personalization
import app.card2.CardStateSource
import content.ContentType
import mapper.TypeMapper
import app.search4.EntityResultProvider
import share.Share
import util.castOrNullOf

/**
 * Tries the data itself first, which covers CardData, then its detail; gives null when neither is
 * a card state source.
 */
fun ComponentData<*>.cardOf(): CardStateSource? =
    castOrNullOf(CardStateSource::class) ?: detail.castOrNullOf(CardStateSource::class)

fun ComponentData<*>.presentationOf(): EntityResultProvider? =
    sourceOf()?.castOrNullOf(EntityResultProvider::class)

fun ComponentData<*>.contentOf(): EntityRef<*>? =
    cardOf()?.state

fun ComponentData<*>.contentInfo(): EntityRef.EntityReference<*>? =
    contentOf()?.asTypedReference()

fun ComponentData<*>.contentTypeOf(): ContentType<out Any>? =
    contentOf()?.run { TypeMapper.map(type) }

/**
 * Only an EntityInstance reference yields a value; any other reference, or missing content, gives
 * null.
 */
fun ComponentData<*>.sourceOf(): Identifiable? =
    contentOf()?.castOrNullOf(EntityRef.EntityInstance::class)?.value

fun ComponentData<*>.detailId(): String = detail.id

/**
 * EmptyPersonalization counts as unset, and only in that case is the factory asked to create one
 * for this data.
 */
fun ComponentData<*>.withDefaultPersonalization(
    defaultFactory: Personalization.Factory
): Personalization =
    (personalization.takeIf { it !is EmptyPersonalization }) ?: defaultFactory.create(this)

/**
 * Only regular and enhanced cards carry a premium flag; every other detail counts as not featured.
 */
fun isFeatured(data: ComponentData<*>): Boolean {
    return when (val detail = data.detail) {
        is CardDetail.RegularCard -> detail.premium
        is CardDetail.EnhancedCard -> detail.premium
        else -> false
    }
}

fun ComponentData<*>.hasPresentation(): Boolean =
    presentationOf() != null

fun ComponentData<*>.presentationOf2(): Share? =
    presentationOf()?.getEntity()

/**
 * Helper function for copying the personalization to update
 * the specific [ComponentData.StandardData] or [ComponentData.CardData]
 * under the hood.
 *
 */
fun <Detail : ComponentDetail, Data : ComponentData<out Detail>> Data.withPersonalization(
    personalization: Personalization
): Data =
    when (this) {
        is ComponentData.StandardData<*> -> copy(personalization = personalization) as Data
        is ComponentData.CardData<*> -> copy(personalization = personalization) as Data
        else -> error("Unexpected data $this")
    }
