package com.evtetec.prinotia.view

import kotlin.Unit

private object PrinoTiaViewBindingViewIntentSources3 : (Unit) -> PrinoTiaAction.Hide {
    /**
     * The Unit value is ignored; every event maps to the same Hide action.
     */
    override fun invoke(it: Unit): PrinoTiaAction.Hide = PrinoTiaAction.Hide
}
