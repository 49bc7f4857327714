/*
 * Which part of the bottom bar a tab sits in; this picks the popup's tail and anchor.
 */
package com.evtetec.activity.home.view

enum class TabLocation {
    LEFT, CENTER, RIGHT
}
