/*
 * Turns the container's side effects into Android actions: store purchases, sign-up, login and
 * logout flows, dialogs, image preloading, screen updates and finishing the activity. The view
 * model's effects enter through render, which sends each one to a helper. The auth flows are Rx
 * subscriptions kept in one CompositeDisposable, which is cleared when the host activity is
 * destroyed. Identity results and purchase outcomes are also reported through the courier as
 * events.
 */
package com.evtetec.commerce.container.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.evtetec.commerce.container.CommerceContainerActivity
import com.evtetec.commerce.container.CommerceContainerLauncher
import com.evtetec.commerce.container.viewmodel.ViewEffect
import com.evtetec.commerce.screen.view.ScreenIntent
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.commerce.screen.viewmodel.ScreenViewModel
import com.evtetec.courier.SendingCourier
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import app.auth.AuthProvider
import com.evtetec.identity.core.IdentityEvent
import app.auth.AuthResult
import com.evtetec.log.Logger2
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.purchase.PurchaseDismissEvent
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseRestoreErrorEvent
import com.evtetec.purchase.StoreProduct
import commerce.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxkotlin.subscribeBy
import app.fragment.viewmodel.TagFragmentProvider
import app.android.StringResources

class CommerceContainerRouter(private val activityHelper: ActivityHelper,
                              private val childViewModelProvider: TagFragmentProvider<String>,
                              private val identityProvider: AuthProvider<*>,
                              private val purchaseProvider: PurchaseManager<StoreProduct>,
                              private val dialogHelper: DialogHelper,
                              private val activity: AppCompatActivity,
                              private val stringHelper: StringResources,
                              private val commerceNavigator: CommerceContainerLauncher,
                              private val courier: SendingCourier) : MviRenderer {

    /**
     * Holds the register, login and logout subscriptions, so an auth result that arrives after
     * destroy does not reach this router.
     */
    private val disposables = CompositeDisposable()

    init {
        // Clearing on ON_DESTROY ties the subscriptions to the activity's lifetime; without it, a
        // pending auth call would keep the activity referenced.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    private fun subscribeRegister(): Disposable {
        // The "register" event is sent when the subscription starts, before any result. A
        // successful result later sends a second event with the flag set to true. Errors are only
        // logged.
        return identityProvider.signUp(activity)
                .doOnSubscribe { courier.send(CallToActionTelxEvent("register")) }
                .subscribe( { handleIdentityResult(it) },
                        { Logger2.error().log(it) }
                )
    }

    private fun subscribeLogin(): Disposable {
        return identityProvider.login(activity)
                .doOnSubscribe { courier.send(CallToActionTelxEvent("login")) }
                .subscribe( { handleIdentityResult(it) },
                        { Logger2.error().log(it) }
                )
    }

    /**
     * The first lambda passed to subscribeBy handles errors and the trailing lambda gets the
     * logout result, so a successful logout is reported under the "logout" label.
     */
    private fun restartSession(): Disposable {
        return identityProvider.logout()
                .subscribeBy({ Logger2.error().log(it) }) {
                    handleIdentityResult(it)
                }
    }


    /**
     * Start, Resume and Stop each start a new auth subscription every time they are rendered.
     * Purchase does nothing when its product is null, while RedeemCodeForProduct always carries a
     * product.
     */
    override fun render(sideEffect: SideEffect) {
        when (sideEffect) {
            is ViewEffect.Initialize -> {
                // Products are queried before the images load. The images are only preloaded into
                // Glide's cache, so later image views can show them without waiting.
                purchaseProvider.queryProducts(sideEffect.skus.toList())
                // Preload the container images
                sideEffect.images.forEach {
                    Glide.with(activity).load(it).preload()
                }
            }
            is ViewEffect.Purchase -> sideEffect.product?.let {
                purchaseProvider.launchPurchase(activity, it)
            }
            is ViewEffect.Start -> disposables.add(subscribeRegister())
            is ViewEffect.Resume -> disposables.add(subscribeLogin())
            is ViewEffect.ExternalUrl -> activityHelper.openUrl(sideEffect.url)
            is ViewEffect.Back -> showConfirmDialog()
            is ViewEffect.Close -> showInfoDialog()
            is ViewEffect.Idle -> showRetryDialog()
            is ViewEffect.Stop -> disposables.add(restartSession())
            is ViewEffect.RedeemCodeForProduct -> startPurchase(sideEffect.product)
            is ViewEffect.Pause -> purchaseProvider.disconnect()
            is ViewEffect.RestoredPurchases -> showPurchaseOutcome(sideEffect)
            is ViewEffect.Exit -> handleDismiss(sideEffect)
            is ViewEffect.NewContainer -> openFilteredScreen(sideEffect)
            is ViewEffect.Retry -> showGenericError()
            is ViewEffect.UpdateScreenData -> sendScreenUpdates(sideEffect)
        }
    }


    /**
     * A screen whose id has no ScreenViewModel from the provider is skipped, so its update is
     * dropped.
     */
    private fun sendScreenUpdates(updates: ViewEffect.UpdateScreenData) = updates.screens.forEach {
        getScreenViewModel(it.id)?.process(ScreenIntent.Update(it))
    }

    private fun openFilteredScreen(newContainer: ViewEffect.NewContainer) {
        // Nothing is launched when there is no current container. Only REGULAR screens are kept.
        // The requested screenId is used as given, or else the first REGULAR screen is used.
        // Example: screens A (REGULAR), B (other), C (REGULAR) with no screenId launch [A, C]
        // starting at A.
        newContainer.currentContainer?.let { currentContainer ->
            commerceNavigator.launch(currentContainer.copy(screens = currentContainer.screens.filter { it.screenStyle == ScreenStyle.REGULAR },
                    initialScreenId = newContainer.screenId
                            ?: currentContainer.screens.firstOrNull { it.screenStyle == ScreenStyle.REGULAR }?.id),
                    newContainer.localDecisionContext)
        }
    }

    /**
     * View models are looked up by screen id, the same tag the child screens are registered under.
     */
    private fun getScreenViewModel(screenId: String) = childViewModelProvider.getViewModel(screenId, ScreenViewModel::class.java)


    /**
     * An empty restore result shows the null-restore dialog and sends no event. A non-empty result
     * sends PurchaseRestoreErrorEvent with the same message text that the dialog shows.
     */
    private fun showPurchaseOutcome(ctx: ViewEffect.RestoredPurchases) {
        if (ctx.purchases.isEmpty()) {
            dialogHelper.showDialog(stringHelper.getString(R.string.commerce_container_null_restore_error_title),
                    stringHelper.getString(R.string.commerce_container_null_restore_error_message),
                    theme = R.style.CommerceContainerDialog)
        } else {
            val message = stringHelper.getString(R.string.commerce_container_restore_error_message)
            courier.send(PurchaseRestoreErrorEvent(message))
            dialogHelper.showDialog(stringHelper.getString(R.string.commerce_container_restore_error_title),
                    message,
                    theme = R.style.CommerceContainerDialog)
        }
    }

    /**
     * A Failure is logged with its throwable, or with a RuntimeException built from its message
     * when the throwable is null. Any other result is cast to Success and mapped to a label.
     */
    private fun handleIdentityResult(result: AuthResult<*>) = when (result) {
        is AuthResult.Failure -> Logger2.error().log(result.throwable
                ?: RuntimeException(result.message),
                "OneID error: ${result.message}")
        else -> identityEventToLabel(result as AuthResult.Success<*>)?.let {
            // The second argument marks the event as a completed result, unlike the doOnSubscribe
            // events that fire when a flow starts.
            courier.send(CallToActionTelxEvent(it, true))
        }
    }

    /**
     * Events other than LOGIN, ACCOUNT_CREATED and LOGOUT map to null, so no event is sent for
     * them.
     */
    private fun identityEventToLabel(result: AuthResult.Success<*>) = when (result.state.event) {
        IdentityEvent.LOGIN -> "login"
        IdentityEvent.ACCOUNT_CREATED -> "register"
        IdentityEvent.LOGOUT -> "logout"
        else -> null
    }

    private fun showGenericError() {
        dialogHelper.showDialog(stringHelper.getString(R.string.commerce_container_generic_error_title),
                stringHelper.getString(R.string.commerce_container_generic_error_message),
                theme = R.style.CommerceContainerDialog)
    }

    private fun showConfirmDialog() {
        // Unlike the generic error and restore dialogs, this one gets a finish button, so
        // confirming closes the activity.
        dialogHelper.showDialog(stringHelper.getString(R.string.commerce_container_back_confirm_title),
                stringHelper.getString(R.string.commerce_container_back_confirm_message),
                false,
                R.style.CommerceContainerDialog,
                dialogHelper.createDefaultFinishButton())
    }

    private fun showRetryDialog() {
        // Shown for Idle effects. It uses the close-confirm strings and, like the back
        // confirmation, has a finish button as its positive action.
        dialogHelper.showDialog(stringHelper.getString(R.string.commerce_container_close_confirm_title),
                stringHelper.getString(R.string.commerce_container_close_confirm_message),
                theme = R.style.CommerceContainerDialog,
                positiveButton = dialogHelper.createDefaultFinishButton())
    }

    private fun showInfoDialog() {
        // Reuses the null-restore message text under the info title.
        dialogHelper.showDialog(stringHelper.getString(R.string.commerce_container_info),
                stringHelper.getString(R.string.commerce_container_null_restore_error_message),
                false,
                R.style.CommerceContainerDialog)
    }

    private fun handleDismiss(ctx: ViewEffect.Exit) {
        // The activity is finished here only when it is a CommerceContainerActivity; for any other
        // host, Exit does nothing.
        if (activity is CommerceContainerActivity) {
            // A null tag becomes "", so one emptiness check covers both null and empty tags.
            val tag = ctx.tag ?: ""
            if (!tag.isNullOrEmpty()) {
                courier.send(PurchaseDismissEvent(tag))
                // The dismiss tag goes back to the caller as the "commerceDismissTag" extra on the
                // activity's own intent, with RESULT_OK.
                activityHelper.finishWithResult(Activity.RESULT_OK, activity.intent.putExtra("commerceDismissTag", tag))
            } else {
                // With no tag, the result code depends on entitlements. For example, a null tag
                // and no active entitlements finish with RESULT_CANCELED.
                if(ctx.activeEntitlements)
                    activityHelper.finishWithResult(Activity.RESULT_OK, activity.intent)
                else
                    activityHelper.finishWithResult(Activity.RESULT_CANCELED, activity.intent)
            }
        }
    }


    private fun startPurchase(purchaseRedemptionCode: StoreProduct) {
        // This is the same launch as the Purchase effect, but its product is never null, so there
        // is no null check.
        purchaseProvider.launchPurchase(activity, purchaseRedemptionCode)
    }
}
