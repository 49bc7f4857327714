/*
 * Stateless singleton that turns a group-content card wrapper into a pinwheel group card. Because
 * it implements Function1, it can be passed wherever a mapping function is expected.
 */
package com.evtetec.prinotia.view

import com.evtetec.pinwheel.PinwheelCard
import com.evtetec.pinwheel.PinwheelViewHolder
import com.evtetec.prism.card.CardTypes
import com.evtetec.prism.card.CardWrapper

/**
 * Wraps a group card in a [PinwheelCard.Group].
 */
internal object ToPinwheelItemGroupCard : Function1<CardWrapper<CardTypes.Content.GroupContent>, PinwheelCard<CardTypes.Content.GroupContent, PinwheelViewHolder<CardTypes.Content.GroupContent>>> {

    /**
     * The wrapper is passed in without any checks. The card type comes entirely from the type
     * parameter.
     */
    override fun invoke(cardWrapper: CardWrapper<CardTypes.Content.GroupContent>): PinwheelCard<CardTypes.Content.GroupContent, PinwheelViewHolder<CardTypes.Content.GroupContent>> {
        // The wrapper is handed to the Group variant as is. Whatever the wrapper holds goes
        // straight into the pinwheel card.
        return PinwheelCard.Group(cardWrapper)
    }
}
