package com.evtetec.model.core

/**
 * A selected filter as it is sent: the query name in header and the chosen value.
 */
data class Filter2(val header: String, val value: String)
