package com.evtetec.commerce.prism.components

interface UrlProvider {
    /**
     * When null, toUriObservable returns p_2.U0() instead of an action.
     */
    val url: String?
}
