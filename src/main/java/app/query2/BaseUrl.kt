package app.query2

/**
 * The url Retrofit resolves relative request urls against.
 */
data class BaseUrl(val url: String)
