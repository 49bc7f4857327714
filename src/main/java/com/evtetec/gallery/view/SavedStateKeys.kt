/*
 * Saved-state key: the view's simple class name plus ".savedState", for example
 * "ImageGalleryView.savedState".
 */
package com.evtetec.gallery.view

internal val savedStateKey = ImageGalleryView::class.simpleName + ".savedState"
