/*
 * Declares a LayoutActivity subclass that adds no behaviour of its own.
 */
package com.evtetec.cuento.entity.magazine.details

import ui.layout.LayoutActivity

internal class AlmeTroEntityActivity : LayoutActivity()
