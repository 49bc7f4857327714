package com.evtetec.navigation

/**
 * Navigator to the article viewer.
 */
interface ArticleViewerNavigator : ArticleViewerActivityNavigator
