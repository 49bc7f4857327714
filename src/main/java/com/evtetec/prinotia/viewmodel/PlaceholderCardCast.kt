/*
 * Narrows card data to group placeholder card data; with generics erased, the cast never inspects
 * the detail.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal val placeholderCardCast: (ComponentData.CardData<*>) -> ComponentData.CardData<out ComponentDetail.CardDetail.GroupPlaceholderCard> =
    { it as ComponentData.CardData<out ComponentDetail.CardDetail.GroupPlaceholderCard> }
