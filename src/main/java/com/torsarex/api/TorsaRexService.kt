/*
 * Declares the app's REST endpoints as a Retrofit interface, one method per request, with paths
 * resolved against the client's base URL. Most methods return a Call that the caller executes or
 * enqueues. The guest auth and entitlement calls, the in-app purchase calls, the notification call
 * and the issue and show lists return RxJava Single or Completable, which need an RxJava call
 * adapter on the Retrofit instance. Paging and last-update cursors all go in the query parameter
 * named by SINCE, and optional query parameters left null are left out of the URL.
 */
package com.torsarex.api

import com.torsarex.api.model.application.AppSettingsResponse
import com.torsarex.api.model.application.CategoryResponse
import com.torsarex.api.model.article.ArticleResponse
import com.torsarex.api.model.feed.FeedBodyResponse
import com.torsarex.api.model.feed.FeedResponse
import com.torsarex.api.model.image.CompositionResponse
import com.torsarex.api.model.issue.IssueResponse
import com.torsarex.api.model.search.AutocompleteResponse
import com.torsarex.api.model.search.SearchResultResponse
import com.torsarex.api.model.user.AuthorizationResponse
import com.torsarex.api.model.user.ContentViewBodyModel
import com.torsarex.api.model.user.IapCatalogItemResponse
import com.torsarex.api.model.user.IdUserResponse
import com.torsarex.api.model.user.LikeBodyModel
import com.torsarex.api.model.user.NotificationTokenBodyModel
import com.torsarex.api.model.user.PreferencesBodyModel
import com.torsarex.api.model.user.PreferencesResponse
import com.torsarex.api.model.user.UserEntitlementsResponse
import com.torsarex.api.model.user.VerifyItemBody
import com.torsarex.api.model.user.VerifySubscriptionBody
import com.torsarex.model.ChannelModel
import com.torsarex.model.ShowModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it.
 */
interface TorsaRexService {

    @GET("appsettings")
    fun getAppSettings(): Call<AppSettingsResponse>

    @GET("article/{articleId}")
    fun getArticleWithArticleId(@Path("articleId") articleIdentifier: String): Call<ArticleResponse>

    @GET("autocomplete")
    fun getAutocomplete(): Call<List<AutocompleteResponse>>

    @GET("categories")
    fun getCategories(): Call<List<CategoryResponse>>

    /**
     * The TV channels of the older Live screen, each with what it plays now.
     */
    @GET("channels")
    fun getChannels(): Call<List<ChannelModel>>

    @GET("compositions/{id}")
    fun getCompositionsWithId(@Path("id") identifier: String): Call<CompositionResponse>

    /**
     * Each map entry becomes one query parameter; the look, watch and read variants below take the
     * same map and return the same body type.
     */
    @GET("feed")
    fun getFeed(@QueryMap query: Map<String, String>): Call<FeedBodyResponse>

    @GET("feed/look")
    fun getLookFeed(@QueryMap query: Map<String, String>): Call<FeedBodyResponse>

    @GET("feed/watch")
    fun getWatchFeed(@QueryMap query: Map<String, String>): Call<FeedBodyResponse>

    @GET("feed/read")
    fun getReadFeed(@QueryMap query: Map<String, String>): Call<FeedBodyResponse>

    @GET("feed/{id}")
    fun getFeedItemWithId(@Path("id") id: String): Call<FeedResponse>

    /**
     * A null lastUpdate sends no since parameter.
     */
    @GET("feed/{id}/related")
    fun getFeedRelated(@Path("id") identifier: String, @Query(SINCE) lastUpdate: String?): Call<FeedBodyResponse>

    @GET("guest/auth")
    fun getGuestAuth(): Single<AuthorizationResponse>

    @GET("guest/entitlements")
    fun getGuestEntitlements(): Single<UserEntitlementsResponse>

    /**
     * Catalog filters go in as query parameters, one per map entry.
     */
    @GET("iap/catalog")
    fun getIapCatalog(@QueryMap types: Map<String, String>): Single<List<IapCatalogItemResponse>>

    /**
     * layout is required here, unlike the nullable cursors.
     */
    @GET("issues/{id}")
    fun getIssueWithId(@Path("id") identifier: String, @Query("layout") layout: String): Call<IssueResponse>

    /**
     * filter is always sent; the since cursor only when non-null.
     */
    @GET("issues")
    fun getIssues(@Query(SINCE) lastUpdate: String?, @Query("filter") filter: String): Single<FeedBodyResponse>

    /**
     * The older Shows screen's shows: filter is all, new, featured or herobanner; the page cursor
     * and the category are left out when null.
     */
    @GET("shows")
    fun getShows(@Query("filter") filter: String, @Query(SINCE) paginationId: String?, @Query("category") category: String?): Single<Response<FeedBodyResponse>>

    /**
     * One show with its seasons and episodes, for the older Show screen.
     */
    @GET("shows/{id}")
    fun getShowsWithId(@Path("id") identifier: String, @Query(SINCE) lastUpdate: String?): Call<ShowModel>

    @GET("search-actions")
    fun getSearchResults(@Query("query") userQuery: String): Call<List<SearchResultResponse>>

    @GET("trending")
    fun getTrending(): Call<List<String>>

    @GET("user/auth/auth0")
    fun getUserAuthWithAuthZero(): Call<AuthorizationResponse>

    /**
     * jumpBackIn is sent as the text true or false.
     */
    @GET("user/content/history")
    fun getUserContentHistory(@Query("jumpBackIn") jumpBackIn: Boolean, @Query(SINCE) lastUpdate: String?): Call<FeedBodyResponse>

    @GET("user/content/like")
    fun getUserContentLike(@Query(SINCE) lastUpdate: String?): Call<FeedBodyResponse>

    @GET("user/entitlements")
    fun getUserEntitlements(): Single<UserEntitlementsResponse>

    @GET("user/preferences")
    fun getUserPreferences(): Call<PreferencesResponse>

    /**
     * This is a POST despite the get prefix: the ids go as a JSON array in the body, and the reply
     * lists user data per id.
     */
    @POST("user/content/stat")
    fun getUserStats(@Body identifiers: Array<String>): Call<List<IdUserResponse>>

    /**
     * The response body is discarded, so callers can only check the HTTP status.
     */
    @PATCH("user/preferences")
    fun patchUserPreferences(@Body preferencesModel: PreferencesBodyModel): Call<Void?>

    /**
     * Both purchase methods post to the same path and differ only in body type; the Completable
     * completes on a 2xx reply and errors otherwise.
     */
    @POST("iap/purchases")
    fun postIapItemPurchase(@Body verifyPurchaseModel: VerifyItemBody): Completable

    @POST("iap/purchases")
    fun postIapSubscriptionPurchase(@Body verifyPurchaseModel: VerifySubscriptionBody): Completable

    @POST("sns/subscription")
    fun postNotificationToken(@Body tokenModel: NotificationTokenBodyModel): Completable

    /**
     * Each action name maps to a flag, and the whole map is sent as one JSON object.
     */
    @POST("user/actions")
    fun postUserActions(@Body actions: Map<String, Boolean>): Call<Void?>

    @POST("user/content/like")
    fun postUserContentLike(@Body likeModel: LikeBodyModel): Call<Void?>

    @POST("user/content/view")
    fun postUserContentView(@Body contentViewModel: ContentViewBodyModel): Call<Void?>

    /**
     * Issued as a GET on the path that REFRESH_TOKEN also names, returning an
     * AuthorizationResponse like the other auth calls.
     */
    @GET("refreshToken")
    fun postUsersRefreshToken(): Call<AuthorizationResponse>

    /**
     * Takes the Authorization header value as an argument and sets it for this one request.
     */
    @POST("user/logoff")
    fun postUsersLogoff(@Header("Authorization") authorization: String): Call<Void?>

    companion object {
        const val ALL: String = "all"
        const val CLASSIC: String = "classic"
        // Name of the cursor query parameter shared by every paged or since-based request above.
        const val SINCE: String = "since"
        // GUEST_AUTH and REFRESH_TOKEN repeat the paths of getGuestAuth and postUsersRefreshToken
        // as plain strings.
        const val GUEST_AUTH: String = "guest/auth"
        const val ONBOARDED: String = "onboarded"
        const val REGISTERED_USER: String = "registered"
        const val REFRESH_TOKEN: String = "refreshToken"
        const val SUBSCRIPTION_TYPE: String = "auto-renewing-subscription"

        const val ACTION: String = "action"
        const val QUERY: String = "query"
        const val SIMPLE: String = "simple"
        const val TYPE: String = "type"
    }
}
