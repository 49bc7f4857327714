package com.evtetec.telx.sentry

import app.fragment.viewmodel.BreadcrumbListener
import com.evtetec.mvi.viewmodel.BreadcrumbType
import io.sentry.SentryLevel
import io.sentry.Breadcrumb
import io.sentry.Sentry

internal class SentryBreadcrumbLogger : BreadcrumbListener {

    /**
     * The crumb type is lowercased, and the crumb is shortened by toLogString before being passed
     * on.
     */
    override fun onBreadcrumb(identifier: Any, type: BreadcrumbType, crumb: Any) {
        Breadcrumb().apply {
            setLevel(SentryLevel.DEBUG)
            setType(type.toString().lowercase())
            setCategory(identifier.toString())
            setMessage(crumb.toLogString())
        }.also {
            Sentry.addBreadcrumb(it)
        }
    }

    /*
    Builds a compact string for the crumb: strings are returned unchanged.
    For other objects, the contents of nested brackets are dropped and only
    the outermost brackets are kept; unless the string starts with "com.",
    the text before the first '(' is replaced by the class's simple name.
     */

    private fun Any.toLogString(): String {
        if (this is String) {
            return this
        }
        // Example: for class Foo, "Foo(a=1, b=[x, y])" becomes "Foo(a=1, b=[])".
        val result = StringBuilder()
        val string = toString()
        var recursionDepth = 0
        var openBracket = false

        // With no '(' in the string, only the simple name and any outermost brackets remain. An
        // anonymous class has no simple name, so "null" is appended.
        if (!string.startsWith("com.")) {
            result.append(this::class.simpleName)
            openBracket = true
        }
        for (char in string) {
            if (char == '(') {
                openBracket = false
            }

            if (char == '}' || char == ']') {

                // The depth never goes below zero, so an unmatched closing bracket is kept as
                // text.
                if (recursionDepth > 0) {
                    recursionDepth--
                }
                if (recursionDepth == 0) {
                    result.append(char)
                }
            } else if (char == '{' || char == '[') {
                if (recursionDepth == 0) {
                    result.append(char)
                }
                recursionDepth++

            } else if (recursionDepth == 0 && !openBracket) {
                result.append(char)
            }
        }
        return result.toString()
    }
}
