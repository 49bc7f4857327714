/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.evtetec.prism.cards.compose.ui.lists

class EmptyListMarker
