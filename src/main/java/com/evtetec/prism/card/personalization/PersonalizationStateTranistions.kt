package com.evtetec.prism.card.personalization

import com.evtetec.core.Accessor
import com.evtetec.core.bindTo

// Wraps the current state in Updating, unless it is already updating.
fun <P : Personalization, T> updatingTransition(
    accessor: Accessor<P, Personalization.State<T>>
): (P) -> P = { p ->
    val f = p.bindTo(accessor)
    f.value()
        .let { b ->
            when (b) {
                // Never nests Updating inside Updating, so one rollback returns the state held
                // before the first update call.
                !is Personalization.State.Updating ->
                    f.withValue(Personalization.State.Updating(b))
                else -> p
            }
        }
}

// Restores the state held before an update; other states are left as they are.
fun <P : Personalization, T> rollbackUpdatingTransition(
    accessor: Accessor<P, Personalization.State<T>>
): (P) -> P = { p ->
    val f = p.bindTo(accessor)
    f.value()
        .let { b ->
            when (b) {
                is Personalization.State.Updating ->
                    f.withValue(b.previous)
                else -> p
            }
        }
}
