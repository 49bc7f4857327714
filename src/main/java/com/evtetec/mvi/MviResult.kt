/*
 * Marker interface with no members; it bounds the result type R of MviProcessor.
 */
package com.evtetec.mvi

interface MviResult
