package com.evtetec.prinotia.view

import kotlin.Unit

private object PrinoTiaViewBindingViewIntentSources1 : (Unit) -> PrinoTiaAction.Select {
    /**
     * The Unit value is ignored; every event maps to the same Select action.
     */
    override fun invoke(it: Unit): PrinoTiaAction.Select = PrinoTiaAction.Select
}
