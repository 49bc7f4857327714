package com.evtetec.navigation

/**
 * Navigator to the photo gallery viewer.
 */
interface PhotoGalleryViewerNavigator : PhotoGalleryViewerActivityNavigator
