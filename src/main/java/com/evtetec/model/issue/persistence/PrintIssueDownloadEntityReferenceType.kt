/*
 * The kinds of entity a print issue download can reference.
 */
package com.evtetec.model.issue.persistence

enum class PrintIssueDownloadEntityReferenceType {
    ISSUE,
    IMAGE_FILE
}
