package com.evtetec.model.core

/**
 * Where a piece of content comes from: the source's name and its logo's url.
 */
data class Origin2(val name: String?, val logo: String?)
