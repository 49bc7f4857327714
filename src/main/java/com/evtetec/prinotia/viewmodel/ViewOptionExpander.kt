/*
 * Flattens view options into plain options. A group yields its options, and an option is passed to
 * singleOrEmptySequence.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.core.ViewOption

internal object ViewOptionExpander : (ViewOption) -> Sequence<ViewOption.Option> {
    override fun invoke(it: ViewOption) = when (it) {
        is ViewOption.Group -> it.options.asSequence()
        is ViewOption.Option -> it.singleOrEmptySequence
    }
}
