/*
 * Visibility flag paired with a uid; defaults are hidden and empty.
 */
package com.evtetec.articleviewernative.viewmodel

data class GarrazoState(val show: Boolean = false, val uid: String = "")
