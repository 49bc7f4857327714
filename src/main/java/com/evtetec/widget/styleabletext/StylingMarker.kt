package com.evtetec.widget.styleabletext

/**
 * Marker interface.
 */
interface StylingMarker
