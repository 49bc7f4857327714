/*
 * Lists the four button style names as lowercase enum constants.
 */
package com.evtetec.commerce.mapper

enum class ButtonStyle {
    secondary, premium, embedded, normal
}
