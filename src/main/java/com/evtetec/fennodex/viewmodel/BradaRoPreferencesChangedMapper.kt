package com.evtetec.fennodex.viewmodel

internal object BradaRoPreferencesChangedMapper : Function1<ReaderMode.BradaRo, FennoDexIntent> {
    /**
     * The explicit return type widens the result to FennoDexIntent for callers.
     */
    override fun invoke(p1: ReaderMode.BradaRo): FennoDexIntent = FennoDexIntent.BradaRoModePreferencesChanged(p1)
}
