package com.evtetec.prinotia.view

import xs.m_2

private object PrinoTiaViewBindingViewIntentSources2 : (m_2) -> PrinoTiaAction.Confirm {
    /**
     * The m_2 value is ignored; every event maps to the same Confirm action.
     */
    override fun invoke(it: m_2): PrinoTiaAction.Confirm = PrinoTiaAction.Confirm
}
