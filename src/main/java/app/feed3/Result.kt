package app.feed3

/**
 * What a dismissed overflow sheet reports; OnDismiss is the only case.
 */
sealed class Result {
    object OnDismiss : Result()
}
