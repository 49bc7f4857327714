/*
 * Assembles CommerceContainerView from purchase, resource, dialog, messaging and saved-state
 * services. It also groups the drawable, color and string resolvers into a ContainerViewHelpers
 * value that provideView unpacks again. Building the view triggers a purchase restore on the given
 * activity before the view object exists.
 */
package com.evtetec.commerce.container.injection

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import app.android.StringResources
import app.android.ThemedColorResolver
import app.android.ThemedDrawableResolver
import app.commerce.PurchaseIndexer
import app.dialog.DialogFactory
import com.evtetec.commerce.container.view.CommerceContainerView
import com.evtetec.courier.SendingCourier
import com.evtetec.purchase.PaywallConfigBuilder
import com.evtetec.purchase.PurchaseManager
import com.evtetec.purchase.PurchaseObserver
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.StoreProduct
import com.evtetec.purchase.TimeoutListener
import io.reactivex.Observable

/**
 * Module providing view related functionalities for [CommerceContainerFragment].
 */
class CommerceContainerViewModule {

    /**
     * Builds a [CommerceContainerView].
     */
    fun provideView(
        activity: Activity,
        fragmentManager: FragmentManager,
        purchaseProvider: PurchaseManager<StoreProduct>,
        viewHelpers: ContainerViewHelpers,
        purchaseActivator: PurchaseObserver<PurchaseRecord>,
        commerceContextBuilder: PaywallConfigBuilder,
        courier: SendingCourier,
        timeoutListener: TimeoutListener?,
        introductoryOffer: Observable<Boolean>,
        savedStateRegistry: SavedStateRegistry,
        exceptionHandler: (String, Throwable) -> Unit,
        materialAlertModal: DialogFactory,
        dependencies: CommerceContainerDependencies
    ): CommerceContainerView {
        // This runs on every call, before the view is constructed. Each new view therefore starts
        // a restore against the activity passed in.
        purchaseProvider.restorePurchases(activity)

        // The three resolvers come from the helpers bundle, while the product name mapper comes
        // from the shared CommerceContainerDependencies instead.
        val drawableHelper = viewHelpers.drawableHelper
        val colorHelper = viewHelpers.colorHelper
        val stringHelper = viewHelpers.stringHelper
        val productNameMapper: PurchaseIndexer = dependencies.productNameMapper

        // The trailing lambda is the view's error callback. It forwards errors to exceptionHandler
        // tagged with the view's class name. The nullable timeoutListener is passed through
        // unchanged.
        return CommerceContainerView(
            fragmentManager,
            purchaseProvider,
            drawableHelper,
            colorHelper,
            stringHelper,
            purchaseActivator,
            commerceContextBuilder,
            materialAlertModal,
            productNameMapper,
            courier,
            timeoutListener,
            introductoryOffer,
            savedStateRegistry
        ) { exceptionHandler(CommerceContainerView::class.java.name, it) }
    }

    /**
     * Builds a [ContainerViewHelpers].
     */
    fun provideViewHelpers(
        drawableHelper: ThemedDrawableResolver,
        colorHelper: ThemedColorResolver,
        stringHelper: StringResources
    ): ContainerViewHelpers = ContainerViewHelpers(drawableHelper, colorHelper, stringHelper)
}
