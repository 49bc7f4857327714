package com.evtetec.prinotia.view

import xs.m_2

private object PrinoTiaViewBindingViewIntentSources1 : (m_2) -> PrinoTiaAction.Select {
    /**
     * The m_2 value is ignored; every event maps to the same Select action.
     */
    override fun invoke(it: m_2): PrinoTiaAction.Select = PrinoTiaAction.Select
}
