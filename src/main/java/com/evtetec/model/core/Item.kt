/*
 * Sealed base for identifiable items; subclasses must share its package and module.
 */
package com.evtetec.model.core

sealed class Item : Identifiable
