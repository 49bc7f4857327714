/*
 * Turns library side effects into screen launches. render matches each side effect against the
 * LibrarySideEffect cases. For a match, it builds the matching ActivityArguments from that
 * effect's fields. It then hands them to the one injected navigator for that destination. Any
 * other side effect does nothing.
 */
package app.navigation

import com.evtetec.library.torsarex.viewmodel.LibrarySideEffect
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ArticleViewerNavigator
import com.evtetec.navigation.FullScreenVideoPlayerNavigator
import com.evtetec.navigation.FennoDexNavigator
import com.evtetec.navigation.AlmeTroNavigator
import com.evtetec.navigation.PhotoGalleryViewerNavigator
import com.evtetec.navigation.ShareNavigator

/**
 * Holds one navigator per destination, and each is used by exactly one branch of render.
 */
class NavigationSideEffectHandler(private val shareNavigator: ShareNavigator,
                                  private val articleViewerNavigator: ArticleViewerNavigator,
                                  private val photoGalleryViewerNavigator: PhotoGalleryViewerNavigator,
                                  private val fennoDexNavigator: FennoDexNavigator,
                                  private val almeTroNavigator: AlmeTroNavigator,
                                  private val fullScreenVideoPlayerNavigator: FullScreenVideoPlayerNavigator) : MviRenderer {
    /**
     * LaunchIssue goes to fennoDexNavigator with FennoDex arguments, so the effect name and the
     * navigator name differ for this destination.
     */
    override fun render(sideEffect: SideEffect) {
        // Most branches pass only the effect's id, while Share passes url and title and the
        // gallery also passes its type. The else branch makes every other side effect a no-op
        // rather than an error.
        when (sideEffect) {
            is LibrarySideEffect.Share -> shareNavigator.launch(ActivityArguments.Share(sideEffect.url, sideEffect.title))
            is LibrarySideEffect.LaunchArticle -> articleViewerNavigator.launch(ActivityArguments.ArticleViewer(sideEffect.id))
            is LibrarySideEffect.LaunchGallery -> photoGalleryViewerNavigator.launch(ActivityArguments.PhotoGalleryViewer(sideEffect.id, sideEffect.type))
            is LibrarySideEffect.LaunchIssue -> fennoDexNavigator.launch(ActivityArguments.FennoDex(sideEffect.id))
            is LibrarySideEffect.LaunchAlmeTro -> almeTroNavigator.launch(ActivityArguments.AlmeTro(sideEffect.id))
            is LibrarySideEffect.LaunchFullScreenVideo -> fullScreenVideoPlayerNavigator.launch(ActivityArguments.FullScreenVideoPlayer(sideEffect.id))
            else -> Unit
        }
    }
}
