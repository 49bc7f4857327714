package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.Entity
import com.evtetec.prism.card.personalization.Personalization

/**
 * An empty list would map to a PersonalizationUpdate carrying an empty map.
 */
private val followChangesNotEmpty: (List<Pair<Entity.Reference<*>, (Personalization) -> Personalization>>) -> Boolean =
    { it.isNotEmpty() }
