/*
 * A single-method functional interface, so a lambda can serve as a Boolean check.
 */
package com.evtetec.gallery.view

public fun interface AvailabilityCheck {

    public operator fun invoke(): Boolean
}
