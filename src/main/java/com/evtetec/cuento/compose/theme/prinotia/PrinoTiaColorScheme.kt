/*
 * Holds the theme's colors as Compose snapshot state, so a composable that reads a field
 * recomposes when that field is replaced. Each constructor argument seeds a private MutableState
 * with structural equality, so setting a field to a value equal by equals records no change.
 * Public properties read and write those states. Some properties are read-only and can only differ
 * by building a new scheme through copy. copyFrom in this package writes the settable fields into
 * an existing instance, while copy returns a fresh instance with its own state holders.
 */
package com.evtetec.cuento.compose.theme.prinotia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are plain values, not properties; they are used only to seed the
 * state holders below.
 */
class PrinoTiaColorScheme(
    pageBackground: PageBackground,
    primaryText: Color,
    actionBar: ActionBarColorScheme,
    emptyFeed: EmptyFeedColorScheme,
    immersive: ImmersiveComponentColorScheme,
    stacked: StackedComponentColorScheme,
    inline: InlineComponentColorScheme,
    body: BodyComponentColorScheme,
    heading: HeadingComponentColorScheme,
    dek: DekComponentColorScheme,
    date: DateComponentColorScheme,
    byline: BylineComponentColorScheme,
    empty: EmptyComponentColorScheme,
    photo: PrismPhotoComponentColorScheme,
    groupComponentColorScheme: GroupComponentColorScheme,
    nodeComponentColorScheme: NodeComponentColorScheme,
    listNodeColorScheme: ListNodeColorScheme,
    image: ImageComponentColorScheme,
    pullQuoteColorScheme: PullQuoteColorScheme,
    newUpdatesPillColorScheme: FilterOption2,
    segmentControl: SegmentedControlStyleColorScheme,
) {
    /**
     * structuralEqualityPolicy compares the old and new values with equals, so a write counts as a
     * change only when the value differs. NodeComponentColorScheme overrides equals, so an equal
     * but distinct instance is ignored; for a type whose equals is identity-based, any new
     * instance counts as a change.
     */
    private val pageBackgroundState: MutableState<PageBackground> = mutableStateOf(pageBackground, structuralEqualityPolicy())
    /**
     * primaryText is the only bare Color here; every other state holds a scheme object whose
     * change detection depends on that object's own equals.
     */
    private val primaryTextState: MutableState<Color> = mutableStateOf(primaryText, structuralEqualityPolicy())
    private val actionBarState: MutableState<ActionBarColorScheme> = mutableStateOf(actionBar, structuralEqualityPolicy())
    private val emptyFeedState: MutableState<EmptyFeedColorScheme> = mutableStateOf(emptyFeed, structuralEqualityPolicy())
    private val immersiveState: MutableState<ImmersiveComponentColorScheme> = mutableStateOf(immersive, structuralEqualityPolicy())
    private val stackedState: MutableState<StackedComponentColorScheme> = mutableStateOf(stacked, structuralEqualityPolicy())
    private val inlineState: MutableState<InlineComponentColorScheme> = mutableStateOf(inline, structuralEqualityPolicy())
    private val bodyState: MutableState<BodyComponentColorScheme> = mutableStateOf(body, structuralEqualityPolicy())
    private val headingState: MutableState<HeadingComponentColorScheme> = mutableStateOf(heading, structuralEqualityPolicy())
    private val dekState: MutableState<DekComponentColorScheme> = mutableStateOf(dek, structuralEqualityPolicy())
    private val dateState: MutableState<DateComponentColorScheme> = mutableStateOf(date, structuralEqualityPolicy())
    private val bylineState: MutableState<BylineComponentColorScheme> = mutableStateOf(byline, structuralEqualityPolicy())
    /**
     * emptyState and photoState are set only here; their public properties below have no setters.
     */
    private val emptyState: MutableState<EmptyComponentColorScheme> = mutableStateOf(empty, structuralEqualityPolicy())
    private val photoState: MutableState<PrismPhotoComponentColorScheme> = mutableStateOf(photo, structuralEqualityPolicy())

    /**
     * The component-level states follow the same pattern; the pull quote, new-updates pill and
     * segment control states are likewise set only at construction.
     */
    private val groupComponentColorSchemeState: MutableState<GroupComponentColorScheme> = mutableStateOf(groupComponentColorScheme, structuralEqualityPolicy())
    private val nodeComponentColorSchemeState: MutableState<NodeComponentColorScheme> = mutableStateOf(nodeComponentColorScheme, structuralEqualityPolicy())
    private val listNodeColorSchemeState: MutableState<ListNodeColorScheme> = mutableStateOf(listNodeColorScheme, structuralEqualityPolicy())
    private val imageState: MutableState<ImageComponentColorScheme> = mutableStateOf(image, structuralEqualityPolicy())
    private val pullQuoteColorSchemeState: MutableState<PullQuoteColorScheme> = mutableStateOf(pullQuoteColorScheme, structuralEqualityPolicy())
    private val newUpdatesPillColorSchemeState: MutableState<FilterOption2> = mutableStateOf(newUpdatesPillColorScheme, structuralEqualityPolicy())
    private val segmentControlState: MutableState<SegmentedControlStyleColorScheme> = mutableStateOf(segmentControl, structuralEqualityPolicy())


    /**
     * Each getter reads the state's value, which registers the read with the current snapshot
     * observer, for example a composable. Each setter writes the value, and readers are
     * invalidated only when the equality policy reports a change.
     */
    var pageBackground: PageBackground
        get() = pageBackgroundState.value
        set(value) {
            pageBackgroundState.value = value
        }
    var primaryText: Color
        get() = primaryTextState.value
        set(value) {
            primaryTextState.value = value
        }
    var actionBar: ActionBarColorScheme
        get() = actionBarState.value
        set(value) {
            actionBarState.value = value
        }
    var emptyFeed: EmptyFeedColorScheme
        get() = emptyFeedState.value
        set(value) {
            emptyFeedState.value = value
        }
    var immersive: ImmersiveComponentColorScheme
        get() = immersiveState.value
        set(value) {
            immersiveState.value = value
        }
    var stacked: StackedComponentColorScheme
        get() = stackedState.value
        set(value) {
            stackedState.value = value
        }
    var inline: InlineComponentColorScheme
        get() = inlineState.value
        set(value) {
            inlineState.value = value
        }
    var body: BodyComponentColorScheme
        get() = bodyState.value
        set(value) {
            bodyState.value = value
        }
    var heading: HeadingComponentColorScheme
        get() = headingState.value
        set(value) {
            headingState.value = value
        }
    var dek: DekComponentColorScheme
        get() = dekState.value
        set(value) {
            dekState.value = value
        }
    var date: DateComponentColorScheme
        get() = dateState.value
        set(value) {
            dateState.value = value
        }
    var byline: BylineComponentColorScheme
        get() = bylineState.value
        set(value) {
            bylineState.value = value
        }
    /**
     * Read-only, so copyFrom cannot transfer it; a different value needs copy and a new scheme
     * instance.
     */
    val empty: EmptyComponentColorScheme
        get() = emptyState.value
    val photo: PrismPhotoComponentColorScheme
        get() = photoState.value

    /**
     * Of the component-level schemes, these four have setters, and they are the ones copyFrom
     * transfers.
     */
    var groupComponentColorScheme: GroupComponentColorScheme
        get() = groupComponentColorSchemeState.value
        set(value) { groupComponentColorSchemeState.value = value }

    var nodeComponentColorScheme: NodeComponentColorScheme
        get() = nodeComponentColorSchemeState.value
        set(value) { nodeComponentColorSchemeState.value = value }

    var listNodeColorScheme: ListNodeColorScheme
        get() = listNodeColorSchemeState.value
        set(value) { listNodeColorSchemeState.value = value }

    var image: ImageComponentColorScheme
        get() = imageState.value
        set(value) { imageState.value = value }

    /**
     * Read-only like empty and photo, and likewise left untouched by copyFrom.
     */
    val pullQuoteColorScheme: PullQuoteColorScheme
        get() = pullQuoteColorSchemeState.value

    val newUpdatesPillColorScheme: FilterOption2
        get() = newUpdatesPillColorSchemeState.value

    val segmentControl: SegmentedControlStyleColorScheme
        get() = segmentControlState.value

    /**
     * Every parameter defaults to the current value, read through the getters, so copy() with no
     * arguments yields a separate scheme with equal values. The parameter names photoComponent and
     * imageComponent differ from the property names photo and image.
     */
    fun copy(
        pageBackground: PageBackground = this.pageBackground,
        primaryText: Color = this.primaryText,
        actionBar: ActionBarColorScheme = this.actionBar,
        emptyFeed: EmptyFeedColorScheme = this.emptyFeed,
        immersive: ImmersiveComponentColorScheme = this.immersive,
        stacked: StackedComponentColorScheme = this.stacked,
        inline: InlineComponentColorScheme = this.inline,
        body: BodyComponentColorScheme = this.body,
        heading: HeadingComponentColorScheme = this.heading,
        dek: DekComponentColorScheme = this.dek,
        date: DateComponentColorScheme = this.date,
        byline: BylineComponentColorScheme = this.byline,
        empty: EmptyComponentColorScheme = this.empty,
        photoComponent: PrismPhotoComponentColorScheme = this.photo,
        groupComponentColorScheme: GroupComponentColorScheme = this.groupComponentColorScheme,
        nodeComponentColorScheme: NodeComponentColorScheme = this.nodeComponentColorScheme,
        listNodeColorScheme: ListNodeColorScheme = this.listNodeColorScheme,
        imageComponent: ImageComponentColorScheme = this.image,
        pullQuoteColorScheme: PullQuoteColorScheme = this.pullQuoteColorScheme,
        newUpdatesPillColorScheme: FilterOption2 = this.newUpdatesPillColorScheme,
        segmentControl: SegmentedControlStyleColorScheme = this.segmentControl,
    ): PrinoTiaColorScheme {
        // Each call builds a new instance with its own state holders, so later writes to the copy
        // never reach readers of this scheme, and the reverse. Evaluating the defaults inside a
        // composable registers reads of every field.
        return PrinoTiaColorScheme(
            pageBackground = pageBackground,
            primaryText = primaryText,
            actionBar = actionBar,
            emptyFeed = emptyFeed,
            immersive = immersive,
            stacked = stacked,
            inline = inline,
            body = body,
            heading = heading,
            dek = dek,
            date = date,
            byline = byline,
            empty = empty,
            photo = photoComponent,
            groupComponentColorScheme = groupComponentColorScheme,
            nodeComponentColorScheme = nodeComponentColorScheme,
            listNodeColorScheme = listNodeColorScheme,
            image = imageComponent,
            pullQuoteColorScheme = pullQuoteColorScheme,
            newUpdatesPillColorScheme = newUpdatesPillColorScheme,
            segmentControl = segmentControl,
        )
    }
}
