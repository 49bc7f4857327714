/*
 * True when the list of entity and personalization-transform pairs holds at least one pair.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization

internal val followChangesNotEmpty: (List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>) -> Boolean =
    { it.isNotEmpty() }
