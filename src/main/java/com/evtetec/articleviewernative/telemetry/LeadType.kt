/*
 * Enumerates the four lead variants: immersive, none, image and video.
 */
package com.evtetec.articleviewernative.telemetry

enum class LeadType {
    IMMERSIVE,
    NONE,
    IMAGE,
    VIDEO
}
