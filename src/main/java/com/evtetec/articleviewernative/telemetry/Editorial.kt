/*
 * Names the two editorial content kinds, each with a readable type label.
 */
package com.evtetec.articleviewernative.telemetry

enum class Editorial(val type: String) {
    ARTICLE("article"),
    MAGAZINE("magazine issue"),
}
