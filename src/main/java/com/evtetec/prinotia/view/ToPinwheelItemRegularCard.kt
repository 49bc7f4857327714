/*
 * Stateless singleton that turns a regular-content card wrapper into a pinwheel regular card.
 * Because it implements Function1, it can be passed wherever a mapping function is expected, for
 * example alongside ToPinwheelItemGroupCard.
 */
package com.evtetec.prinotia.view

import com.evtetec.pinwheel.PinwheelCard
import com.evtetec.pinwheel.PinwheelViewHolder
import com.evtetec.prism.card.CardTypes
import com.evtetec.prism.card.CardWrapper

/**
 * Wraps a regular card in a [PinwheelCard.Regular].
 */
internal object ToPinwheelItemRegularCard : Function1<CardWrapper<CardTypes.Content.RegularContent>, PinwheelCard<CardTypes.Content.RegularContent, PinwheelViewHolder<CardTypes.Content.RegularContent>>> {

    /**
     * The wrapper is taken without any checks. Only the generic type keeps group content out of
     * this mapping.
     */
    override fun invoke(cardWrapper: CardWrapper<CardTypes.Content.RegularContent>): PinwheelCard<CardTypes.Content.RegularContent, PinwheelViewHolder<CardTypes.Content.RegularContent>> {
        // The wrapper is handed to the Regular variant as is. Nothing is copied or changed along
        // the way.
        return PinwheelCard.Regular(cardWrapper)
    }
}
