package com.evtetec.commerce.prism.components

interface UrlProvider {
    /**
     * When null, toUriObservable returns Observable.never() instead of an action.
     */
    val url: String?
}
