/*
 * Declares a module-internal LayoutActivity subclass with no members of its own.
 */
package com.evtetec.cuento.entity.topic

import ui.layout.LayoutActivity

internal class TopicLayoutActivity : LayoutActivity()
