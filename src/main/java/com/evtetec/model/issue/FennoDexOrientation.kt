/*
 * Enumerates two orientations, VERTICAL and HORIZONTAL, and no others.
 */
package com.evtetec.model.issue

enum class FennoDexOrientation {
    VERTICAL, HORIZONTAL
}
