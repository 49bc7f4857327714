package com.evtetec.prinotia.view

import com.evtetec.prinotia.overflow.OverflowComponentDetail
import com.evtetec.prism.card.ComponentData
import kotlin.reflect.KFunction2

/**
 * Bound reference to [PrinoTiaView.toOverflowComponentDetailProgressCompletedOrNull].
 */
internal val PrinoTiaView.toOverflowComponentDetailProgressCompletedOrNullReference: KFunction2<ComponentData<*>, String, OverflowComponentDetail?>
    get() = this::toOverflowComponentDetailProgressCompletedOrNull
