/*
 * Ties each list data type to the string value that names it.
 */
package com.evtetec.commerce.screen.view

enum class CommerceActionListDataType(val value: String) {
    DEFAULT("default"),
    DOT_SEPARATOR("dotSeparator");

    companion object
}
