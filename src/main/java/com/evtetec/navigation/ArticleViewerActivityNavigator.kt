/*
 * Activity launcher typed to ArticleViewer arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface ArticleViewerActivityNavigator : ActivityLauncher<ActivityArguments.ArticleViewer>
