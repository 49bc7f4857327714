/*
 * Declares a contract for objects that expose a content identity value.
 */
package com.evtetec.model.core

interface ContentIdProvider {
    val contentIdValue: ContentIdValue
}
