/*
 * Maps any Associated value to an empty Issue list, so no associated issues result.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.issue.Issue

object EmptyAssociatedIssues : (Associated) -> List<Issue> {
    override fun invoke(it: Associated): List<Issue> {
        return emptyList()
    }
}
