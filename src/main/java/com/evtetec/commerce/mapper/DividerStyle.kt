package com.evtetec.commerce.mapper

/**
 * Constant names are lowercase, matching the module's style string exactly.
 */
enum class DividerStyle {
    default, or
}
