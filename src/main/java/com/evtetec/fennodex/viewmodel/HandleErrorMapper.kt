/*
 * Emits two intents for an IssuePermission, in this order: PaywallDismissed first, then Paywall
 * built from the initializing action's issueId and that permission.
 */
package com.evtetec.fennodex.viewmodel

import com.evtetec.fennodex.view.FennoDexAction
import app.permission.IssuePermission
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class HandleErrorMapper constructor(private val intent: FennoDexAction.Initialize) : Function1<IssuePermission, ObservableSource<out FennoDexIntent>> {

    override fun invoke(it: IssuePermission) =
        Observable.just(FennoDexIntent.PaywallDismissed, FennoDexIntent.Paywall(intent.issueId, it))
}
