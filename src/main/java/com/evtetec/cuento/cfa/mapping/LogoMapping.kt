/*
 * Wraps a raw logo's url in the core logo model.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Logo
import com.evtetec.model.core.Logo2 as LogoModel

fun toLogo(logo: Logo): LogoModel =
    LogoModel(logo.url)
