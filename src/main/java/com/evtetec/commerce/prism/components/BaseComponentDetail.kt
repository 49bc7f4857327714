package com.evtetec.commerce.prism.components

import android.os.Parcelable
import com.evtetec.prism.card.ComponentDetail

abstract class BaseComponentDetail : ComponentDetail.Standard.PlainComponent(), Parcelable {
    /**
     * Every subclass gets an empty title unless it overrides this.
     */
    open val title: String = ""
}
