package com.evtetec.commerce.prism.components

import android.os.Parcelable
import com.evtetec.prism.card.ComponentDetail

abstract class BaseComponentDetail : ComponentDetail.Standard.PlainComponent(), Parcelable {
    /**
     * Every subclass gets an empty title unless it overrides this.
     */
    open val title: String = ""

    /** The id, for the components that give it through a function. */
    open fun id(): String = id

    /** The tags, for the components that give them through a function. */
    open fun tags(): List<String> = tags
}
