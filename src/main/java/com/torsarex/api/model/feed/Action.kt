/*
 * Enumerates the action kinds that FeedResponse holds in its action field.
 */
package com.torsarex.api.model.feed

enum class Action {
    all, look, read, watch
}
