/*
 * Exposes a nullable EntityRef of any type as its state.
 */
package app.card2

import com.evtetec.model.core.EntityRef

interface CardStateSource {
    val state: EntityRef<out Any>?
}
