/*
 * Declares an empty type that intents, results and configuration carry as an optional value.
 */
package com.evtetec.activity.home.view

class PopupView
