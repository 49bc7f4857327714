/*
 * Returns its Issue2 argument unchanged, as a reusable function object.
 */
package com.evtetec.torsarex.application.injection.service

import app.issue.Issue2

object IdentityIssue : (Issue2) -> Issue2 {
    override fun invoke(it: Issue2): Issue2 {
        return it
    }
}
