/*
 * Stores IssueArticleType as its constant name and reads it back with valueOf, which throws on any
 * unknown name.
 */
package com.evtetec.model.issue.persistence

import app.photo.persistence.StringConverter

class IssueArticleTypeConverter : StringConverter<IssueArticleType>({
    it.name
}, {
    IssueArticleType.valueOf(it)
})
