/*
 * Wraps the given string unchanged in a ReportIssue intent.
 */
package com.evtetec.fennodex.viewmodel

internal object ReportIssueMapper : Function1<String, FennoDexIntent> {
    override fun invoke(p1: String) = FennoDexIntent.ReportIssue(p1)
}
