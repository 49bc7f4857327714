/*
 * Builds the fragment, the launch intents and the result intent for the commerce container. The
 * container travels under the key ARGUMENT_CONTAINER in each builder except createIntent, which
 * sends CommerceArguments under ARGUMENTS_COMMERCE instead.
 */
package com.evtetec.commerce.container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import container.CommerceContainer
import decision.LocalDecisionContext

fun newContainerFragment(commerceContainer: CommerceContainer): Fragment {
    val fragment = CommerceContainerFragment()
    fragment.arguments = Bundle().also { it.putParcelable("ARGUMENT_CONTAINER", commerceContainer) }
    return fragment
}

fun Context.createIntent(arguments: CommerceArguments, launchAsNewTask: Boolean = false): Intent {
    return Intent(this, CommerceContainerActivity::class.java).apply {
        putExtra("ARGUMENTS_COMMERCE", arguments)
        if (launchAsNewTask) {
            // NEW_TASK with CLEAR_TASK wipes the existing task, so the container activity starts
            // as its new root; by default neither flag is set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }
}

internal fun createContainerIntent(context: Context,
                                   commerceContainer: CommerceContainer,
                                   localDecisionContext: LocalDecisionContext): Intent {
    return Intent(context, CommerceContainerActivity::class.java).apply {
        putExtra("ARGUMENT_CONTAINER", commerceContainer)
        putExtra("ARGUMENT_DECISION_CONTEXT", localDecisionContext)
    }
}

internal fun createResultIntent(commerceContainer: CommerceContainer): Intent {
    // No component is set; this intent only carries the container back as result data.
    return Intent().apply {
        putExtra("ARGUMENT_CONTAINER", commerceContainer)
    }
}
