/*
 * Stores a reference type as its constant name and reads it back by that name.
 */
package com.evtetec.model.issue.persistence

import app.photo.persistence.StringConverter

class PrintIssueDownloadEntityReferenceTypeConverter : StringConverter<PrintIssueDownloadEntityReferenceType>({
    it.name
}, {
    // valueOf throws for a stored name with no matching constant.
    PrintIssueDownloadEntityReferenceType.valueOf(it)
})
