/*
 * Maps an Issue2 to its id, as a reusable function object.
 */
package com.evtetec.torsarex.application.injection.service

import app.issue.Issue2

object IssueIdSelector : (Issue2) -> String {
    override fun invoke(it: Issue2): String {
        return it.id
    }
}
