/*
 * Single-value event type; DISMISS is its only value.
 */
package com.evtetec.fennodex.enums

enum class TableOfContentsEvent { DISMISS }
