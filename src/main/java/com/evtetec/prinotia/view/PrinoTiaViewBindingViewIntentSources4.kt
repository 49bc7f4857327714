package com.evtetec.prinotia.view

import kotlin.Unit

private object PrinoTiaViewBindingViewIntentSources4 : (Unit) -> PrinoTiaAction.Scroll {
    /**
     * The Unit value is ignored; every event maps to the same Scroll action.
     */
    override fun invoke(it: Unit): PrinoTiaAction.Scroll = PrinoTiaAction.Scroll
}
