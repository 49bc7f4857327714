/*
 * Holds a date string with its DateType and DateSemantic; toString prints it as Date.
 */
package com.evtetec.model.core

data class DateValue2(val date: String, val value: DateType, val semantics: DateSemantic) {
    override fun toString(): String = "Date(date=$date, value=$value, semantics=$semantics)"
}
