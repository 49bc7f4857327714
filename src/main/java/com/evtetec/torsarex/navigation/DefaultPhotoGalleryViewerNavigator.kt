/*
 * Opens the photo gallery viewer, passing id, type, initial position and the enableGarrazo flag
 * straight from the arguments into createGalleryIntent.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import gallery.createGalleryIntent

class DefaultPhotoGalleryViewerNavigator(
    activity: Activity
) : BaseActivityNavigator<ActivityArguments.PhotoGalleryViewer>(
    activity,
    { createGalleryIntent(activity, it.id, it.type, it.initialPosition, it.enableGarrazo) }
), PhotoGalleryViewerNavigator
