/*
 * Two severity levels, where includes returns true for every pair except FAILURE given WARNING.
 */
package com.evtetec.media.common.error

enum class Severity {
    WARNING,
    FAILURE;

    @Suppress("KDocMissingDocumentation")
    fun includes(other: Severity): Boolean = !(this == FAILURE && other == WARNING)
}
