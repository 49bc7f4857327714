package com.evtetec.prinotia.view

import xs.m_2

private object PrinoTiaViewBindingViewIntentSources3 : (m_2) -> PrinoTiaAction.Hide {
    /**
     * The m_2 value is ignored; every event maps to the same Hide action.
     */
    override fun invoke(it: m_2): PrinoTiaAction.Hide = PrinoTiaAction.Hide
}
