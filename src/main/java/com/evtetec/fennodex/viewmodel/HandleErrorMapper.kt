package com.evtetec.fennodex.viewmodel

import com.evtetec.fennodex.view.FennoDexAction
import entitlement.IssuePermission
import hs.p
import hs.s

internal class HandleErrorMapper constructor(private val intent: FennoDexAction.Initialize) : Function1<IssuePermission, s<out FennoDexIntent>> {

    /**
     * Produces both PaywallDismissed and a Paywall intent built from this issue id and the given
     * permission.
     */
    override fun invoke(it: IssuePermission) =
        p.K0(FennoDexIntent.PaywallDismissed, FennoDexIntent.Paywall(intent.issueId, it))
}
