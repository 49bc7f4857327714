/*
 * Marks whether a stored article digest row came from the feature list or the entity list.
 */
package com.evtetec.model.issue.persistence

enum class IssueArticleType {
    FEATURE, ENTITY
}
