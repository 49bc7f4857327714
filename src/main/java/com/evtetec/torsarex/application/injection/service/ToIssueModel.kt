/*
 * Converts an API Issue to the Issue2 model by delegating to toIssue.
 */
package com.evtetec.torsarex.application.injection.service

import com.evtetec.api.unison.raw.issue.Issue
import com.evtetec.cuento.cfa.mapping.toIssue
import app.issue.Issue2

object ToIssueModel : (Issue) -> Issue2 {
    override fun invoke(unisonIssue: Issue): Issue2 {
        return toIssue(unisonIssue)
    }
}
