/*
 * Shared id contract, and the EntityRef helpers read ids through it.
 */
package com.evtetec.model.core

interface Identifiable {
    val id: String?
}
