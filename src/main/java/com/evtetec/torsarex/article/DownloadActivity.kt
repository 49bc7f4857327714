package com.evtetec.torsarex.article

import android.os.Bundle
import com.evtetec.log.Logger2
import com.evtetec.torsarex.application.injection.ServiceSubcomponent
import com.natgeomobile.ngmagazine.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Locale
import javax.inject.Inject

/**
 * Adds, removes or deletes the offline copy of the article or print issue named in the intent
 * extras, then finishes.
 */
class DownloadActivity : dagger.android.support.DaggerAppCompatActivity() {

    @Inject
    lateinit var serviceSubcomponent: ServiceSubcomponent

    private val disposables = CompositeDisposable()

    enum class Action {
        ADD,
        REMOVE,
        DELETE
    }

    enum class Entity {
        ARTICLE,
        PRINT_ISSUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_download)

        // All three extras are required: a missing one throws from requireNotNull, an unrecognised
        // name throws from valueOf.
        val id = requireNotNull(intent.getStringExtra(DownloadIntentFactory.Keys.ID))
        // Upper-casing with a fixed locale keeps "print_issue" mapping to PRINT_ISSUE on devices
        // whose default locale changes the case rules for "i".
        val entity = Entity.valueOf(
            requireNotNull(intent.getStringExtra(DownloadIntentFactory.Keys.ENTITY_TYPE))
                .uppercase(Locale.ENGLISH)
        )
        val action = Action.valueOf(
            requireNotNull(intent.getStringExtra(DownloadIntentFactory.Keys.ACTION))
                .uppercase(Locale.ENGLISH)
        )

        val disposable = when (entity) {
            Entity.ARTICLE -> getArticleDownloadCompletable(action, id)
            Entity.PRINT_ISSUE -> getPrintIssueDownloadCompletable(action, id)
        }.doOnTerminate { finish() }
            .subscribe({
                Logger2.debug().log("SUCCESS $action $entity $id")
            }, {
                Logger2.error().log(it, "FAILURE $action $entity $id")
            })
        disposable.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels an operation still in flight if the activity is destroyed before it
        // completes.
        disposables.dispose()
    }

    private fun getArticleDownloadCompletable(
        action: Action,
        id: String
    ) = when (action) {
        Action.ADD -> serviceSubcomponent.subscriptionCache.add(id).ignoreElements()
        Action.REMOVE -> serviceSubcomponent.subscriptionCache.remove(id)
        Action.DELETE -> serviceSubcomponent.subscriptionCache.delete(id)
    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())

    private fun getPrintIssueDownloadCompletable(
        action: Action,
        id: String
    ) = when (action) {
        Action.ADD -> serviceSubcomponent.topicFeedRepository.add(id).ignoreElements()
        // This throws while the Completable is being built, synchronously inside onCreate, not
        // through the error callback.
        Action.REMOVE -> throw IllegalStateException("unsupported operation")
        Action.DELETE -> serviceSubcomponent.topicFeedRepository.delete(id)
    }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
