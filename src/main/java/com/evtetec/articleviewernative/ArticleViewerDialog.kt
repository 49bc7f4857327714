/*
 * A Leanback-styled dialog whose action button runs a caller-supplied callback and then dismisses
 * itself. showWithClickListener stores the callback before showing, and the button's listener
 * reads it at click time, so the most recently passed callback is the one that runs.
 */
package com.evtetec.articleviewernative

import android.content.Context
import android.os.Bundle
import cm.BaseDialog
import databinding.ArticleViewerDialogBinding

class ArticleViewerDialog(context: Context) : BaseDialog(R.layout.article_viewer_dialog, context, R.style.LeanbackDialog) {

    private lateinit var binding: ArticleViewerDialogBinding
    private var onClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ArticleViewerDialogBinding.inflate(layoutInflater)
        binding.actionButton.setOnClickListener {
            // With no callback set, a click only dismisses.
            onClick?.invoke()
            dismiss()
        }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    fun showWithClickListener(onClick: () -> Unit) {
        this.onClick = onClick
        show()
    }
}
