/*
 * Starts the commerce container as an activity for result from a fragment, so the result is
 * delivered back to that fragment under the fixed request code 28791.
 */
package com.evtetec.commerce.container

import androidx.fragment.app.Fragment
import container.CommerceContainer
import decision.LocalDecisionContext

class FragmentCommerceLauncher(
        private val fragment: Fragment
) : CommerceContainerLauncher {

    override fun launch(commerceContainer: CommerceContainer, localDecisionContext: LocalDecisionContext) {
        // requireActivity throws if the fragment is not attached, so launch must be called only
        // while it is attached.
        val intent = createContainerIntent(
                fragment.requireActivity(),
                commerceContainer,
                localDecisionContext)

        // request code for the commerce container result
        fragment.startActivityForResult(
                intent,
                28791
        )
    }

}
