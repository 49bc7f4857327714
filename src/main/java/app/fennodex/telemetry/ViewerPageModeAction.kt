/*
 * Closed set of reader page-mode actions: singletons for actions without data, and data classes
 * carrying a show-full-page flag for the first or last page.
 */
package app.fennodex.telemetry

sealed class ViewerPageModeAction {
    object ReaderModeSingleAction : ViewerPageModeAction()
    object ReaderModeDoubleAction : ViewerPageModeAction()
    object ReaderModeScrollAction : ViewerPageModeAction()
    data class ToggleShowFullPageFirst(val showFullPage: Boolean) : ViewerPageModeAction()
    data class ToggleShowFullPageLast(val showFullPage: Boolean) : ViewerPageModeAction()
    object ReaderModeDefaultAction : ViewerPageModeAction()
    object RemoveDownloadAction : ViewerPageModeAction()
}
