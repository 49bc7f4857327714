/*
 * A closed hierarchy of content ids whose only variant wraps a string id.
 */
package com.evtetec.model.core

sealed class ContentIdValue {
    class ContentIdentityValue(val id: String) : ContentIdValue()
}
