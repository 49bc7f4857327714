/*
 * Builds a search screen in Compose: a top bar with a text field and a back arrow, and a body that
 * hosts a results fragment inside an Android view. User actions go into two PublishSubjects, which
 * intentSources turns into SearchIntent streams, with query edits debounced by 500 ms. Each new
 * SearchViewState reaches View, which copies its query into queryState for the search bar.
 * FragmentContainer swaps the results fragment whenever the state's query differs from the query
 * the shown fragment was built with. The fragment manager and a container id kept across
 * recreation tie the Compose view to the fragment.
 */
package com.evtetec.cuento.entity.search.view

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.entity.search.theme.SearchTheme
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.navigation.FragmentArguments.SearchArguments
import com.evtetec.navigation.SearchFragmentFactory
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.android.awaitFrame
import relay.Launched
import relay.SystemRelay
import searchstate.SearchViewState
import searchtheme.SearchThemeConfiguration

/**
 * Turns user actions into SearchIntent streams and draws SearchViewState; the fragment manager and
 * factory are used only on the FragmentContainer path, to put the results fragment into a
 * container view hosted by Compose.
 */
internal class SearchHostView(
    private val activityHelper: ActivityHelper,
    private val supportFragmentManager: FragmentManager,
    private val searchFragmentFactory: SearchFragmentFactory,
    private val systemRelay: SystemRelay,
    private val applicationTheme: ApplicationTheme,
    private val searchThemeConfiguration: SearchThemeConfiguration,
    private val computationScheduler: Scheduler,
    initialViewState: SearchViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<SearchIntent, SearchViewState>(initialViewState, exceptionHandler) {

    /**
     * Emits when the trailing icon of the search bar is tapped; intentSources maps each emission
     * to SearchIntent.BackPressed.
     */
    private val backClicks: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Receives every raw text edit with no debounce, which is added only in intentSources; as a
     * PublishSubject it drops edits made while nothing is subscribed.
     */
    private val queryChanges: PublishSubject<String> = PublishSubject.create()

    /**
     * Written both by View from each state and by onValueChange on each keystroke, so the field
     * shows typed text at once without waiting for the debounced intent to come back as state.
     */
    private val queryState = mutableStateOf("")

    /**
     * Wraps content in the application theme first and the search theme inside it, so the search
     * theme's values take precedence.
     */
    override val theme: @Composable ((@Composable (() -> Unit))) -> Unit = { content ->
        CuentoApplicationTheme(applicationTheme) {
            SearchTheme(
                configuration = searchThemeConfiguration,
                content = content
            )
        }
    }

    /**
     * A getter, so each access builds a new list and a new debounced chain over the same subjects.
     */
    override val intentSources: List<Observable<out SearchIntent>> get() {
        // Shadows the field. Debounce emits only after 500 ms without a new edit: typing "c",
        // "ca", "cat" less than 500 ms apart yields a single "cat" 500 ms after the last
        // keystroke, timed on computationScheduler.
        val queryChanges: Observable<String> = queryChanges
            .hide()
            .debounce(500, TimeUnit.MILLISECONDS, computationScheduler)

        // Back taps, launch events from the relay (carrying their intent's extras) and debounced
        // queries are merged into one list of sources.
        return listOfNotNull(
            backClicks.map { SearchIntent.BackPressed },
            systemRelay.get(Launched::class.java).map { SearchIntent.Launched(it.intent.extras) },
            queryChanges.map { SearchIntent.QueryChanged(it) }
        )
    }


    @Composable
    private fun SearchBar(query: MutableState<String>) {
        // Remembered, so the same FocusRequester is attached by the modifier and targeted by the
        // LaunchedEffect across recompositions.
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // Rebuilt on each recomposition from query with the cursor collapsed after the last
        // character, for example "cat" gives TextRange(3), so the selection is not carried between
        // recompositions.
        var textValue = TextFieldValue(query.value, TextRange(query.value.length))
        val textFieldStyle = SearchTheme.styles.textField
        // Keyed on Unit, so the focus request runs once when SearchBar enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // wait one frame so the text field is attached before it takes focus
            awaitFrame()
            focusRequester.requestFocus()
        }


        // onValueChange updates query first so the field redraws with the new text, then pushes
        // the same text to queryChanges for the debounced intent.
        TextField(
            value = textValue,
            onValueChange = { newTextValue ->
                query.value = newTextValue.text
                queryChanges.onNext(newTextValue.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = SearchTheme.styles.searchBarHeight)
                .focusRequester(focusRequester)
                .padding(SearchTheme.styles.searchBarPadding)
                .background(SearchTheme.colorScheme.surface.searchBar.background)
                .testTag("searchBar"),
            textStyle = textFieldStyle.textStyle,
            placeholder = {
                Text(text = "Search")
            },
            trailingIcon = {
                if (query.value.isNotEmpty()) {
                    // Present only while the query is non-empty; a tap emits on backClicks.
                    IconButton(
                        onClick = { backClicks.onNext(Unit) },
                        modifier = Modifier.testTag("searchClearQueryIcon"),
                        colors = IconButtonDefaults.iconButtonColors(
                            contentColor = SearchTheme.colorScheme.surface.searchBar.icon
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = null,
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = { focusManager.clearFocus(true) }),
            singleLine = textFieldStyle.minLines == 1 && textFieldStyle.maxLines == 1,
            maxLines = textFieldStyle.maxLines,
            minLines = textFieldStyle.minLines,
            shape = RectangleShape,
            colors = searchTextFieldColors(),
        )
    }

    @Composable
    private fun ArrowBackIcon() {
        // Finishes the activity directly through activityHelper, without sending an intent.
        IconButton(
            onClick = { activityHelper.finish() },
            modifier = Modifier.testTag("searchBackIcon")
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
            )
        }
    }

    @Composable
    private fun FragmentContainer(viewState: SearchViewState, modifier: Modifier = Modifier) {
        // Saved across recreation so findFragmentById can find the fragment the manager restored
        // under the same id.
        val containerId = rememberSaveable { View.generateViewId() }
        // query the current results fragment was created with
        val shownQuery = rememberSaveable { mutableStateOf(viewState.query) }
        // Factory cases: if the fragment found by id has a view with a View parent, that parent is
        // reused as the container. If the fragment exists without one, a new container with the
        // same id is handed to the manager. With no fragment at all, a new container is created
        // and a fragment for the current query is added under the tag.
        AndroidView(
            modifier = modifier.testTag("searchResultsContainer"),
            factory = { context ->
                val fragment = supportFragmentManager.findFragmentById(containerId)
                (fragment?.view?.parent as? View)
                    ?: run {
                        val containerView = FragmentContainerView(context)
                        containerView.id = containerId

                        // Reached only when a fragment is registered for the id but its view has
                        // no View parent to reuse.
                        if (fragment != null) {
                            reattachFragmentContainer(supportFragmentManager, containerView)
                        } else {
                            // commit schedules the add asynchronously, so the fragment attaches
                            // after the container view is returned to AndroidView.
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.add(
                                containerId,
                                searchFragmentFactory.create(SearchArguments(viewState.query)),
                                "search_fragment_tag"
                            )
                            transaction.commit()
                        }

                        containerView
                    }
            },
            update = {
                if (shownQuery.value != viewState.query) {
                    shownQuery.value = viewState.query
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                        containerId,
                        searchFragmentFactory.create(SearchArguments(viewState.query)),
                        "search_fragment_tag"
                    )
                    transaction.commit()
                }
            }
        )
    }

    @Composable
    override fun View(viewState: SearchViewState) {
        // Writing during composition keeps the bar in step with state; an equal value does not
        // trigger a recomposition under the default structural equality of mutableStateOf.
        queryState.value = viewState.query

        SearchTheme(searchThemeConfiguration) {
            Scaffold(
                topBar = {
                    CenterAlignedTopAppBar(
                        title = { SearchBar(queryState) },
                        navigationIcon = { ArrowBackIcon() },
                        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                            containerColor = SearchTheme.colorScheme.surface.color
                        ),
                        modifier = Modifier.testTag("searchTopBar")
                    )
                },
                containerColor = SearchTheme.colorScheme.background
            ) { contentPadding ->
                FragmentContainer(
                    viewState,
                    Modifier
                        .padding(contentPadding)
                        .fillMaxWidth()
                        .background(SearchTheme.colorScheme.background)
                )
            }
        }
    }

    @Composable
    private fun searchTextFieldColors(): TextFieldColors {
        // Every state (focused, unfocused, disabled, error) uses the same container and
        // placeholder color, so the field's look does not change on focus or error.
        val colors = SearchTheme.colorScheme.surface.searchBar
        // indicators take the container color so no underline is drawn
        return TextFieldDefaults.colors(
            focusedTextColor = colors.text,
            unfocusedTextColor = colors.text,
            focusedContainerColor = colors.background,
            unfocusedContainerColor = colors.background,
            disabledContainerColor = colors.background,
            errorContainerColor = colors.background,
            cursorColor = colors.cursor,
            focusedIndicatorColor = colors.background,
            unfocusedIndicatorColor = colors.background,
            disabledIndicatorColor = colors.background,
            errorIndicatorColor = colors.background,
            focusedPlaceholderColor = colors.placeholder,
            unfocusedPlaceholderColor = colors.placeholder,
            disabledPlaceholderColor = colors.placeholder,
            errorPlaceholderColor = colors.placeholder,
        )
    }

    // hands the new container view to the fragment manager through its non-public method
    private fun reattachFragmentContainer(fragmentManager: FragmentManager, containerView: FragmentContainerView) {
        // Throws NoSuchMethodException if FragmentManager has no declared method of that name
        // taking a FragmentContainerView; isAccessible must be set before invoke because the
        // method is not public.
        val method: Method = FragmentManager::class.java.getDeclaredMethod("onContainerAvailable", FragmentContainerView::class.java)
        method.isAccessible = true
        method.invoke(fragmentManager, containerView)
    }
}
