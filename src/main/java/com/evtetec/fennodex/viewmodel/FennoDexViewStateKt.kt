package com.evtetec.fennodex.viewmodel

/**
 * Throws if readerPageNumber is outside pages. In BradaRo mode, a trailing -4919 panel lowers
 * the count by one, so panel 5 gives 4.
 */
val FennoDexViewState.currentPanelNumberProgress: Int?
    get() {
        var currentPanelNumberProgress = pages[readerPageNumber].currentPanelNumber
        if (mode is ReaderMode.BradaRo) {
            currentPanelNumberProgress?.let {
                pages[readerPageNumber].panels?.let { panel ->
                    // Panel ids -4919 and -4920 are special marker panels that are not counted in the progress
                    val panelAtCurrentPanelNumber = panel.getOrNull(it)
                    // A -4919 panel gives null. A -4920 panel with -4919 last turns 7 into 5.
                    currentPanelNumberProgress = when(panelAtCurrentPanelNumber?.id) {
                        -4919 -> null
                        -4920 -> it - when (panel.last().id) {
                            -4919 -> 2
                            else -> 1
                        }
                        else -> when (panel.lastOrNull()?.id) {
                            -4919 -> it - 1
                            else -> it
                        }
                    }
                }
            }
        }
        return currentPanelNumberProgress
    }
