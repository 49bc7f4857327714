/*
 * Renders a commerce container screen from its view state and turns purchase, activation and
 * dialog results into intents. renderWithSavedState handles the loading error first and then picks
 * the current screen from the state. That screen is shown either as a bottom-sheet dialog fragment
 * or as a fragment placed in the screen container, and the header and dialogs are bound after it.
 * intentSources joins the purchase provider's states, read under the first introductory-offer
 * flag, with activation errors and activated purchases, and dialog choices are passed on through
 * addIntentSource. A view count kept in SharedPreferences goes up on each bind and is sent with
 * product events, and onStopped disconnects the purchase provider.
 */
package com.evtetec.commerce.container.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.savedstate.SavedStateRegistry
import com.bumptech.glide.Glide
import com.evtetec.commerce.container.R
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState
import com.evtetec.commerce.container.viewmodel.CommerceContainerViewState.ScreenAnimation
import com.evtetec.commerce.container.view.item.CommerceStepsManagerView
import com.evtetec.commerce.screen.view.Screen2
import com.evtetec.commerce.screen.view.ScreenStyle
import com.evtetec.courier.SendingCourier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.extensions.showOrInvisible
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.purchase.DismissTelxEvent
import com.evtetec.purchase.NoOpTelxEvent
import com.evtetec.purchase.PaywallConfigBuilder
import com.evtetec.purchase.PurchaseFullScreenStoryEvent
import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import com.evtetec.purchase.StoreProduct
import com.evtetec.purchase.TimeoutListener
import com.evtetec.widget.error.ErrorView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding3.view.clicks
import app.dialog.DialogFactory
import app.dialog.ModalAction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import screen.ScreenFragment
import screen.createArguments
import screen.createFragment
import app.commerce.PurchaseIndexer
import app.android.ColorResolver
import app.android.DrawableResolver
import app.android.StringResources

/**
 * purchaseHistoryRepository may be null, in which case an Active purchase state skips the timeout
 * call and is still reported.
 */
class CommerceContainerView(
    private val fragmentManager: FragmentManager,
    val purchaseProvider: PurchaseManager<StoreProduct>,
    private val drawableHelper: DrawableResolver,
    private val colorHelper: ColorResolver,
    private val stringHelper: StringResources,
    private val purchaseActivator: PurchaseObserver<PurchaseRecord>,
    private val contextBuilder: PaywallConfigBuilder,
    private val alertModal: DialogFactory,
    private val productNameMapper: PurchaseIndexer,
    private val courier: SendingCourier,
    private val purchaseHistoryRepository: TimeoutListener?,
    private val introductoryOffer: Observable<Boolean>,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<CommerceContainerBinding, CommerceContainerState, CommerceContainerViewState>(
        savedStateRegistry,
        SAVED_STATE_KEY,
        exceptionHandler
) {
    /**
     * Despite its name, this holds a layout resource id, not a count.
     */
    override val renderCount: Int = R.layout.commerce_container
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> CommerceContainerBinding =
        ::create

    /**
     * Created on the first render whose header has steps; later renders reuse it and only move the
     * current step.
     */
    private var stepsManagerView: CommerceStepsManagerView? = null
    /**
     * Kept so that each new error render disposes the previous retry subscription before it
     * subscribes again.
     */
    private var retrySubscription: Disposable? = null

    override fun renderWithSavedState(viewState: CommerceContainerViewState, savedState: Bundle?) {
        // Runs before the empty-screens check, so a loading error is shown even when the state has
        // no screens.
        renderLoadingError(viewState)
        // With no screens nothing else is bound, and the loading bar stays as onBound left it.
        if(viewState.screens.isEmpty()) return

        contextBuilder.setAnalytics(viewState.analytics)

        binding.loadingBar.gone()
        binding.baseCommerceContainer.progressBar.showOrGone(viewState.progress)
        binding.baseCommerceContainer.bottomContainer.showOrInvisible(!viewState.progress)

        // The state must hold a screen whose id equals currentScreenId; first throws
        // NoSuchElementException otherwise.
        val screen = viewState.screens.first { it.id == viewState.currentScreenId }
        // Fragments are tagged with their screen id, so this finds the fragment already shown for
        // the current screen, or null.
        val currentFragment = fragmentManager.findFragmentByTag(viewState.currentScreenId)
        binding.commerceContainer.showOrGone(screen.screenStyle != ScreenStyle.BOTTOM_SHEET)
        // A sheet is added only when no visible fragment has this tag, so re-rendering the same
        // bottom-sheet screen does not stack copies; createFragment must return a
        // BottomSheetDialogFragment here, or the cast throws.
        if (screen.screenStyle == ScreenStyle.BOTTOM_SHEET && currentFragment?.isVisible != true) {
            fragmentManager.beginTransaction().apply {
                add(
                        createFragment(screen) as BottomSheetDialogFragment,
                        viewState.currentScreenId
                )
                commit()
            }
        } else if (screen.screenStyle != ScreenStyle.BOTTOM_SHEET) {
            // Moving to a non-sheet screen closes every open bottom sheet;
            // dismissAllowingStateLoss lets this run even after state has been saved.
            dismissBottomSheets()
            val existingFragment = currentFragment as? ScreenFragment
            // An added ScreenFragment for this tag is updated in place, so no transition animation
            // plays.
            if (existingFragment != null && existingFragment.isAdded) {
                updateScreenFragment(
                        existingFragment = existingFragment,
                        screen = screen
                )
            } else {
                // Otherwise the container content is replaced, using the animation chosen by the
                // state.
                fragmentManager.beginTransaction().apply {
                    applyAnimation(viewState.loadScreenAnimation)
                    replace(
                            R.id.screen_container,
                            createFragment(screen),
                            viewState.currentScreenId
                    )
                    commit()
                }
            }
        }
        bindState(viewState)
        // The purchase-found dialog wins; the product choice dialog is considered only when that
        // flag is off and products are present.
        when {
            viewState.purchaseFoundDialog ->  showPurchaseFoundDialog()
            viewState.availableProducts.isNotEmpty() -> renderDialog(viewState.availableProducts)
        }
    }

    private fun createStepsManagerView(pages: Int, selectedPage: Int): CommerceStepsManagerView =
        CommerceStepsManagerView(binding.context, null, 0, pages, selectedPage).apply {
            // Fixed id so the constraint set below can reference the view
            id = 301
        }

    /**
     * Uses dismissAllowingStateLoss for each BottomSheetDialogFragment the manager holds, whatever
     * its tag.
     */
    private fun dismissBottomSheets() {
        fragmentManager.fragments
            .filterIsInstance<BottomSheetDialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }

    /**
     * Returns 0 when the key has never been written.
     */
    private fun getPaywallViewCount(): Int =
        binding.context.getSharedPreferences("Paywall Preferences", Context.MODE_PRIVATE)
            ?.getInt("Paywall View Count", 0) ?: 0

    /**
     * Read-then-write: a stored 3 becomes 4. apply() writes asynchronously.
     */
    private fun incrementPaywallViewCount() {
        binding.context.getSharedPreferences("Paywall Preferences", Context.MODE_PRIVATE)
            ?.edit()
            ?.putInt("Paywall View Count", getPaywallViewCount() + 1)
            ?.apply()
    }

    /**
     * The colour and image are applied only when present, so a null leaves the previous background
     * in place; a null header hides the whole top container.
     */
    private fun bindState(state: CommerceContainerViewState) {
        state.backgroundColorResource?.let { color ->
            binding.commerceContainer.setBackgroundColor(ContextCompat.getColor(binding.context, color))
        }
        state.backgroundImageUrl?.let { url ->
            Glide.with(binding.context).load(url).into(binding.baseCommerceContainer.backgroundImage)
        }
        val header = state.header
        if (header != null) {
            binding.baseCommerceContainer.topContainer.show()
            renderDismiss(header.showDismiss)
            renderSteps(header.stepCount, state.pageNumber)
            renderHeaderImage(header.imageUrl, header.backgroundDrawableName)
            renderTopBackground(header.backgroundColor)
        } else {
            binding.baseCommerceContainer.topContainer.gone()
        }
    }

    /**
     * Maps one purchase state to at most one container state and sends tracking events as a side
     * effect. For example, Attempt only sends a checkout event and emits nothing, and any state
     * type not listed also emits nothing.
     */
    private fun handlePurchaseEvent(
        event: PurchaseState,
        introductoryOffer: Boolean
    ): Observable<out CommerceContainerState> = when (event) {
        is PurchaseState.Active -> {
            // The current time is passed to the timeout listener before purchases are reported.
            purchaseHistoryRepository?.onTimeout(System.currentTimeMillis())
            // One purchase event is sent per purchase, in list order.
            event.purchases.forEach { courier.send(it.toPurchaseEvent()) }
            Observable.just(CommerceContainerState.PurchaseSuccess(event.purchases))
        }

        is PurchaseState.AvailableProducts -> {
            // The event carries the view count read at this moment, and the same products are
            // stored on the config builder.
            event.availableProducts.let { products ->
                courier.send(
                    PurchaseFullScreenStoryEvent(
                        paywallVisits = getPaywallViewCount(),
                        products = products
                    )
                )
                contextBuilder.setProducts(products)
            }
            Observable.just(CommerceContainerState.AvailableProducts(event.availableProducts))
        }

        is PurchaseState.Restored -> {
            Observable.just(CommerceContainerState.RestoredPurchases(event.purchases))
        }

        is PurchaseState.Dismissed -> {
            courier.send(DismissTelxEvent)
            Observable.just(CommerceContainerState.Close)
        }

        is PurchaseState.Error -> {
            Observable.just(
                CommerceContainerState.Error(
                    message = event.message,
                    throwable = event.throwable
                )
            )
        }

        is PurchaseState.Idle -> {
            courier.send(NoOpTelxEvent)
            Observable.just(CommerceContainerState.Empty2)
        }

        is PurchaseState.Attempt -> {
            // The flag is the value first emitted by introductoryOffer, taken in intentSources.
            courier.send(event.product.toCheckoutEvent(introductoryOffer))
            Observable.empty()
        }

        else -> Observable.empty()
    }

    /**
     * A null colour leaves the top container background unchanged.
     */
    private fun renderTopBackground(colorResource: Int?) {
        if (colorResource != null) {
            binding.baseCommerceContainer.topContainer.setBackgroundColor(colorHelper.getColor(colorResource))
        }
    }

    /**
     * Shows a choice dialog only when indexById yields more than one entry; the two options are
     * the first two keys of the index.
     */
    private fun renderDialog(products: Set<StoreProduct>) {
        val productNames = productNameMapper.indexById(products)
        if (productNames.size > 1) {
            val dialog = alertModal.showMultipleChoice(
                stringHelper.getString(R.string.product_choice_title),
                stringHelper.getString(R.string.product_choice_message),
                true,
                stringHelper.getString(R.string.product_choice_confirm),
                stringHelper.getString(R.string.product_choice_cancel),
                productNames.keys.elementAt(0),
                productNames.keys.elementAt(1)
            )
            (
                dialog.actions.map { action ->
                    when (action) {
                        // The confirmed option is resolved by position in the products set's
                        // iteration order, using the dialog's selectedOption.
                        ModalAction.PositiveAction -> CommerceContainerState.RedeemCodeForProduct(
                            products.elementAt(dialog.selectedOption)
                        )
                        ModalAction.NegativeAction -> CommerceContainerState.Idle
                    }
                }
            ).addIntentSource()
        }
    }

    private fun renderDismiss(showDismiss: Boolean) {
        binding.baseCommerceContainer.dismiss.showOrGone(showDismiss)
    }

    /**
     * The error layout appears only when loadingError is set and commerceArguments is non-null; an
     * error without arguments changes nothing here.
     */
    private fun renderLoadingError(state: CommerceContainerViewState) {
        if (state.loadingError && state.commerceArguments != null) {
            binding.baseCommerceContainer.progressBar.gone()
            binding.baseCommerceContainer.bottomContainer.gone()
            binding.baseCommerceContainer.topContainer.gone()
            // errorView is nullable in the binding, so a layout without it shows only the loading
            // bar.
            binding.errorView?.let { errorView: ErrorView ->
                errorView.show()
                // One retry subscription at a time, however often the error renders.
                retrySubscription?.dispose()
                // A retry tap shows the progress bar and requests the arguments captured from the
                // state of this render.
                retrySubscription = errorView.getRetryEvents()
                    .subscribe {
                        binding.baseCommerceContainer.progressBar.show()
                        produceIntent(CommerceContainerState.RetryArguments(state.commerceArguments))
                    }
                    .also { it.track() }
            }
            binding.loadingBar.show()
        } else if (!state.loadingError) {
            binding.errorView?.gone()
        }
    }

    /**
     * A stepCount of zero or less does nothing, and an already created steps view stays where it
     * is.
     */
    private fun renderSteps(stepCount: Int, currentStep: Int) {
        if (stepCount > 0) {
            val existingView = stepsManagerView
            if (existingView == null) {
                val view = createStepsManagerView(stepCount, currentStep)
                stepsManagerView = view
                val topContainer = binding.baseCommerceContainer.topContainer
                topContainer.addView(view)
                // The set is cloned after addView so that it includes the new view; pinning all
                // four sides to the parent centres the view in the top container.
                ConstraintSet().apply {
                    clone(topContainer)
                    connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    applyTo(topContainer)
                }
            } else {
                // The page count is fixed when the view is created, so later changes to stepCount
                // are not applied; only the current step moves.
                existingView.setCurrentStep(currentStep)
            }
        }
    }

    /**
     * The image and the background are handled independently; a null image URL or a blank drawable
     * name leaves that part unchanged.
     */
    private fun renderHeaderImage(imageUrl: String?, backgroundDrawableName: String?) {
        if (imageUrl != null) {
            Glide.with(binding.context).load(imageUrl).into(binding.baseCommerceContainer.headerImage)
        }
        if (!backgroundDrawableName.isNullOrBlank()) {
            binding.baseCommerceContainer.headerBackground.background =
                drawableHelper.getDrawableByName(backgroundDrawableName)
        }
    }

    /**
     * The enum is matched exhaustively; NONE returns the transaction unchanged, so the default
     * transition is used.
     */
    private fun FragmentTransaction.applyAnimation(screenAnimation: ScreenAnimation): FragmentTransaction =
        when (screenAnimation) {
            ScreenAnimation.NONE -> this
            ScreenAnimation.FORWARD -> setCustomAnimations(R.anim.forward_enter, R.anim.forward_exit)
            ScreenAnimation.BACKWARD -> setCustomAnimations(R.anim.backward_enter, R.anim.backward_exit)
            ScreenAnimation.UP -> setCustomAnimations(R.anim.up_enter, R.anim.up_exit)
        }

    /**
     * A positive action confirms; any other action dismisses the dialog.
     */
    private fun showPurchaseFoundDialog() {
        (
            alertModal.showConfirmation(
                stringHelper.getString(R.string.purchase_found_title),
                stringHelper.getString(R.string.purchase_found_message),
                stringHelper.getString(R.string.purchase_found_button)
            ).actions.map { action ->
                if (action == ModalAction.PositiveAction) {
                    CommerceContainerState.ConfirmPurchaseFound
                } else {
                    CommerceContainerState.DismissPurchaseFoundDialog
                }
            }
        ).addIntentSource()
    }

    /**
     * Arguments are delivered to the live fragment as Intent extras, but only when its tag differs
     * from the screen id; otherwise nothing is sent.
     */
    private fun updateScreenFragment(existingFragment: ScreenFragment, screen: Screen2) {
        if (existingFragment.tag != screen.id) {
            existingFragment.dispatchIntent(Intent().apply { putExtras(createArguments(screen)) })
        }
    }

    /**
     * The getter builds new streams on each read. Purchase states flow only after
     * introductoryOffer emits, and take(1) means later flag values are ignored.
     */
    override val intentSources: List<Observable<out CommerceContainerState>>
        get() = listOf(
                introductoryOffer.take(1).flatMap { introOffer ->
                    purchaseProvider.getPurchaseState().flatMap { purchaseEvent ->
                        handlePurchaseEvent(purchaseEvent, introOffer)
                    }
                },
                purchaseActivator.getPurchaseState().map {
                    // Every emission of the activator's purchase state is mapped to an
                    // ActivationError with its message and throwable.
                    CommerceContainerState.ActivationError(it.message, it.throwable)
                },
                purchaseActivator.getPurchases().map { list -> CommerceContainerState.ActivatedPurchases(list) },
        )

    /**
     * The provider is disconnected after the base class has handled the stop.
     */
    override fun onStopped() {
        super.onStopped()
        purchaseProvider.disconnect()
    }

    /**
     * Each bind counts as one more view, and that count is later sent with AvailableProducts. A
     * dismiss tap produces the Initial intent. The placeholder animation starts only when its
     * background is an AnimatedVectorDrawable, and the loading bar stays visible until a render
     * hides it.
     */
    override fun onBound() {
        incrementPaywallViewCount()
        binding.baseCommerceContainer.dismiss.clicks()
                .subscribe { produceIntent(CommerceContainerState.Initial) }
                .also { it.track() }

        (binding.placeholderView?.background as? AnimatedVectorDrawable)?.start()
        binding.loadingBar.show()
    }

}
