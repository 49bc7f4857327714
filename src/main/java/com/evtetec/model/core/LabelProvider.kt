package com.evtetec.model.core

/** Supplies the label source for an object */
interface LabelProvider {
    /**
     * Non-null, so the absence of a label is LabelSource.LabelEmpty.
     */
    val label: LabelSource
}
