package common

/**
 * The view-model modules' name for the breadcrumb logger.
 */
typealias TelemetryTracker = app.fragment.viewmodel.BreadcrumbListener
