package com.evtetec.breadcrumb

/**
 * The severity a signpost records with an event; Signpost stores its string form.
 */
enum class Severity {
    ASSERT
}
