/*
 * A dialog with a single action button. showWithAction stores a callback and shows the dialog. A
 * click on the button runs that callback and then dismisses the dialog.
 */
package com.evtetec.fennodex

import android.content.Context
import android.os.Bundle
import cm.BaseDialog
import app.layout.binding.ActionDialogBinding

class ActionDialog(context: Context) :
    BaseDialog(
        layoutId = R.layout.action_dialog,
        context = context,
        style = R.style.LeanbackDialog
    ) {

    private lateinit var binding: ActionDialogBinding
    /**
     * Null until showWithAction sets it, so a click before that only dismisses the dialog.
     */
    private var onActionCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActionDialogBinding.inflate(layoutInflater)
        binding.actionButton.setOnClickListener {
            onActionCallback?.invoke()
            dismiss()
        }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    fun showWithAction(onClick: () -> Unit) {
        onActionCallback = onClick
        show()
    }
}
