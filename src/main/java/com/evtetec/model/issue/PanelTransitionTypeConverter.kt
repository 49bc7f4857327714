/*
 * Persists TransitionType as its constant name; valueOf throws on unknown names.
 */
package com.evtetec.model.issue

import app.photo.persistence.StringConverter

class PanelTransitionTypeConverter: StringConverter<TransitionType>(
    { it.toString() },
    { TransitionType.valueOf(it) }
)
