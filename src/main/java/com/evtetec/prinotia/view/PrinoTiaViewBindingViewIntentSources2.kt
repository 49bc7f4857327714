package com.evtetec.prinotia.view

import kotlin.Unit

private object PrinoTiaViewBindingViewIntentSources2 : (Unit) -> PrinoTiaAction.Confirm {
    /**
     * The Unit value is ignored; every event maps to the same Confirm action.
     */
    override fun invoke(it: Unit): PrinoTiaAction.Confirm = PrinoTiaAction.Confirm
}
