/*
 * Predicate contract deciding whether a ComponentDetail is accepted.
 */
package app.prism.layout

import com.evtetec.prism.card.ComponentDetail

interface ComponentDetailFilter {
    fun matches(detail: ComponentDetail): Boolean
}
