/*
 * Persists ActionDirection as its constant name; valueOf throws on unknown names.
 */
package com.evtetec.model.issue

import app.photo.persistence.StringConverter

class PanelActionDirectionConverter: StringConverter<ActionDirection>(
    { it.toString() },
    { ActionDirection.valueOf(it) }
)
