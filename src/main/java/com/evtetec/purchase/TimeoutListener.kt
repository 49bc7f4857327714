/*
 * Defines a single callback that is invoked with a timeout value as a Long.
 */
package com.evtetec.purchase

interface TimeoutListener {
    fun onTimeout(timeout: Long)
}
