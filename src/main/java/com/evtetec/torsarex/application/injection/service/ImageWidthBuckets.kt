package com.evtetec.torsarex.application.injection.service

// Image widths used as bucket centers
private val widthBuckets: List<Int> = listOf(10, 50, 100, 200, 500, 1080, 1620, 2160, 3240, 3840)

/**
 * Ten ascending centers, from 10 to 3840, used by CenterBucketer.
 */
fun getWidthBuckets() = widthBuckets
