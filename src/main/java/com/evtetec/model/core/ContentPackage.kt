/*
 * Pairs a package identifier with a name that may be null.
 */
package com.evtetec.model.core

data class ContentPackage(val identifier: String, val name: String?)
