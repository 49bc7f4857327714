/*
 * True only for card data whose detail is a GroupPlaceholderCard or a subtype of it.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

internal val placeholderFilter: (ComponentData.CardData<*>) -> Boolean =
    { it.detail is ComponentDetail.CardDetail.GroupPlaceholderCard }
