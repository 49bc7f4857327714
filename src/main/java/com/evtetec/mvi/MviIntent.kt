/*
 * Marker interface with no members; it bounds the Intent type parameters used by MviProcessor.
 */
package com.evtetec.mvi

interface MviIntent
