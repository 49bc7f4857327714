/*
 * Enumerates transition kinds; PanelTransitionTypeConverter persists them by constant name.
 */
package com.evtetec.model.issue

enum class TransitionType {
    PAN, FADE, NONE
}
