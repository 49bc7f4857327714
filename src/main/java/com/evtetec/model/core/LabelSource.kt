/*
 * Labels are empty, fixed text, or text built by a function given an entity-reference-to-string
 * function.
 */
package com.evtetec.model.core

sealed class LabelSource {
     object LabelEmpty : LabelSource()

     class LabelText(
        val name: String,
    ) : LabelSource()

     class LabelFunction(
        val nameFunction: ((EntityRef.EntityReference<*>) -> String) -> String,
    ) : LabelSource()
}
