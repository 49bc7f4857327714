/*
 * Renders a full-width, themed search header as a Compose text field that passes the user's input
 * to a caller-supplied action handler. Bind checks that the handler is present and hands it to
 * RenderSearchHeader, which wraps RenderSearchBar in a background box. RenderSearchBar keeps the
 * query in saveable state and requests focus once when it first appears. Both text edits and the
 * keyboard search key go through one remembered function that calls performSearch. Helper methods
 * supply the placeholder, a clear button shown only while text exists, and theme colors applied to
 * every text-field state.
 */
package com.evtetec.cuento.compose.torsarex.components.search

import app.card2.ComponentAction
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import com.evtetec.cuento.compose.torsarex.theme.custom.TorsaRexThemeAccessor
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentBinder

/**
 * The handler defaults to null, but Bind requires it, so a binder built without one fails on its
 * first Bind call.
 */
internal class TorsaRexSearchHeaderComponentBinder (
    private val actionHandler: ((action: ComponentAction) -> Unit)? = null
) : ComponentBinder.StandardBinder<EmptyComponentDetail> {

    @Composable
    override fun Bind(componentData: ComponentData<EmptyComponentDetail>) {
        // A null handler aborts composition with IllegalArgumentException rather than rendering a
        // search bar that cannot report anything; the non-null local is what the rendering methods
        // receive.
        val handler = actionHandler ?: throw IllegalArgumentException("Required value was null.".toString())
        RenderSearchHeader (componentData, handler)
    }

    @Composable
    fun RenderSearchHeader(
        data: ComponentData<EmptyComponentDetail>,
        actionHandler: (action: ComponentAction) -> Unit
    ) {
        // The box fills the width but takes its height from its content, so the header's height
        // comes from the search bar's minimum height and padding.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.background)
        ) {
            RenderSearchBar(data, actionHandler)
        }
    }

    @Composable
    private fun RenderSearchBar(
        data: ComponentData<EmptyComponentDetail>,
        actionHandler: (action: ComponentAction) -> Unit
    ) {
        // rememberSaveable keeps the typed query across recomposition and configuration changes
        // such as rotation; it starts empty.
        val queryText = rememberSaveable { mutableStateOf("") }
        // The keys rebuild this lambda only when the binder, data or handler changes, so binding
        // new ComponentData yields a function that reports actions for that data.
        val searchFunction = remember(this, data, actionHandler) {
            { query: String ->
                performSearch(query, data, actionHandler)
            }
        }
        val focusManager = LocalFocusManager.current
        // The same FocusRequester must survive recomposition because it is attached through the
        // modifier below; LaunchedEffect(Unit) runs once on entering composition, so focus is
        // requested when the field appears, not on every keystroke.
        val focusRequester: FocusRequester = remember { FocusRequester() }
        LaunchedEffect (Unit) { focusRequester.requestFocus() }

        // Each typed edit first stores the text and then calls searchFunction, so typing "ab"
        // sends two actions. The search key on the keyboard sends the current query once more and
        // then forces focus off the field.
        TextField(
            value = queryText.value,
            onValueChange = {
                queryText.value = it
                searchFunction(queryText.value)
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = TorsaRexThemeAccessor.style.buttonStyle.searchbarHeight)
                .focusRequester(focusRequester)
                .padding(TorsaRexThemeAccessor.style.buttonStyle.textInputLayoutPadding)
                .background(TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground)
                .testTag("searchBar"),
            placeholder = getPlaceholder(),
            textStyle = TorsaRexThemeAccessor.style.buttonStyle.searchbarStyles.style,
            // Single line only when the configured text allows exactly one line
            singleLine = TorsaRexThemeAccessor.style.buttonStyle.searchbarStyles.let { it.minimumLines == 1 && it.maximumLines == 1 },
            maxLines = TorsaRexThemeAccessor.style.buttonStyle.searchbarStyles.maximumLines,
            minLines = TorsaRexThemeAccessor.style.buttonStyle.searchbarStyles.minimumLines,
            trailingIcon = createTrailingIcon(
                queryText.value,
                iconClickAction = {
                    queryText.value = ""
                }),
            colors = searchTextFieldColors(),
            shape = RectangleShape,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    searchFunction(queryText.value)
                    focusManager.clearFocus(force = true)
                })
        )
    }

    /**
     * Called for each edit and each keyboard search through the remembered searchFunction.
     */
    private fun performSearch(
        query: String,
        data: ComponentData<EmptyComponentDetail>,
        actionHandler: (action: ComponentAction) -> Unit
    ) {
        // The query is not passed on; a fixed placeholder action is sent instead.
        val action = ComponentAction.Action("TODO how should we handle this performSearch action?", Uri.EMPTY)
        // Wraps the action together with the bound component data so the handler receives both.
        actionHandler(ComponentAction(action, data))
    }

    /**
     * TextField shows this only while the value is empty; the text is fixed rather than taken from
     * the theme, and the returned lambda is never null.
     */
    private fun getPlaceholder(): @Composable (() -> Unit)? {
        return (@Composable { Text(text = "Search here") })
    }

    private fun createTrailingIcon(
        queryText: String,
        iconClickAction: () -> Unit
    ): @Composable (() -> Unit)? {
        // queryText is the value captured when RenderSearchBar last composed, and the state change
        // from typing recomposes it, so the button appears after the first character and
        // disappears once the text is cleared. The slot is always supplied but draws nothing for
        // an empty query. A null contentDescription gives the icon no accessibility label.
        return (@Composable {
            if (queryText.isNotEmpty()) {
                IconButton(onClick = iconClickAction, modifier = Modifier.testTag("searchClearTextIcon"), colors = IconButtonDefaults.iconButtonColors(contentColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldIcon)) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }
        })
    }


    @Composable
    private fun searchTextFieldColors() =
        TextFieldDefaults.colors(
            focusedIndicatorColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,
            unfocusedIndicatorColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,
            disabledIndicatorColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,
            errorIndicatorColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,

            focusedContainerColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,
            unfocusedContainerColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,
            disabledContainerColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,
            errorContainerColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldBackground,

            focusedTextColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldText,
            unfocusedTextColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldText,

            cursorColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldCursor,

            focusedPlaceholderColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldHint,
            unfocusedPlaceholderColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldHint,
            disabledPlaceholderColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldHint,
            errorPlaceholderColor = TorsaRexThemeAccessor.colorScheme.searchHeaderComponent.searchBar.inputFieldHint
        )
}
