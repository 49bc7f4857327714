/*
 * Applies side effects from the settings host activity: Finish closes the activity, and
 * RefreshPage sends a Refresh action to the page view model found under the effect's page id.
 */
package app.settings3

import android.app.Activity
import app.fragment.viewmodel.PredicateFragmentProvider
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.settings.view.pagefragment.PageAction
import com.evtetec.settings.viewmodel.hostactivity.HostActivityEffect
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel

class HostActivitySideEffectHandler(
    private val activity: Activity,
    private val childViewModelProvider: PredicateFragmentProvider<in String>
) : MviRenderer {

    private fun getPageViewModel(pageId: String): PageViewModel? =
        childViewModelProvider.getViewModel(pageId, PageViewModel::class.java)

    private fun dispatchToPage(
        pageId: String,
        action: PageAction
    ) = getPageViewModel(pageId)?.process(action)

    override fun render(sideEffect: SideEffect) {
        // Effects other than these two are ignored.
        when (sideEffect) {
            is HostActivityEffect.Finish -> activity.finish()

            is HostActivityEffect.RefreshPage ->
                dispatchToPage(pageId = sideEffect.pageId, action = PageAction.Refresh(sideEffect.pageId))
        }
    }

}
