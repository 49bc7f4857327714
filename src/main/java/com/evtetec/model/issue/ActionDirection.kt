/*
 * Enumerates action directions; PanelActionDirectionConverter persists them by constant name.
 */
package com.evtetec.model.issue

enum class ActionDirection {
    READING, ANTIREADING, UNKNOWN
}
