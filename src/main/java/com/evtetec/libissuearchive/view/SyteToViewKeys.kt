package com.evtetec.libissuearchive.view

/**
 * Key under which the issue archive view's saved state is stored.
 */
val savedStateKey = SyteToView::class.simpleName + ".savedState"
