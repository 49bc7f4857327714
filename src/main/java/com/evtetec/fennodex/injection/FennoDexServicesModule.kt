/*
 * Supplies overflow menu preferences built from the Application, and the print issue repository
 * taken from FennoDexDependencies.
 */
package com.evtetec.fennodex.injection

import android.app.Application
import app.issue.PrintIssueRepository
import ui.prefs.OverflowMenuPreferences

class FennoDexServicesModule {
    fun provideStorageManager(application: Application): OverflowMenuPreferences = OverflowMenuPreferences(application)

    /**
     * Returns the instance the dependencies already hold; nothing new is built.
     */
    fun providePrintIssueDownloadService(dependencies: FennoDexDependencies): PrintIssueRepository =
        dependencies.printIssueDownloadService
}
