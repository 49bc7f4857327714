package com.evtetec.prinotia.view

import xs.m_2

private object PrinoTiaViewBindingViewIntentSources4 : (m_2) -> PrinoTiaAction.Scroll {
    /**
     * The m_2 value is ignored; every event maps to the same Scroll action.
     */
    override fun invoke(it: m_2): PrinoTiaAction.Scroll = PrinoTiaAction.Scroll
}
