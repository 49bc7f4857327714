/*
 * Marker interface with no members; any type can implement it.
 */
package com.evtetec.mvi

interface MviEvent
