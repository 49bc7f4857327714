/*
 * Activity launcher typed to PhotoGalleryViewer arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface PhotoGalleryViewerActivityNavigator : ActivityLauncher<ActivityArguments.PhotoGalleryViewer>
