/*
 * Forms BootstrapView's saved-state key from its qualified class name plus a fixed suffix.
 */
package com.evtetec.bootstrap.activity.bootstrap.view

val savedStateKey = BootstrapView::class.qualifiedName + ".savedState"
