/*
 * Helpers for merging collections and dropping empty member scopes.
 */
package app.collections

import java.util.LinkedHashSet
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.SmartList

/**
 * A LinkedHashSet dest is extended in place; any other dest is copied into a new one, so list [a,
 * a, b] plus [c] gives {a, b, c}.
 */
fun <T> union(dest: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return dest
    }

    if (dest == null) {
        return collection
    }

    return if (dest is LinkedHashSet<T>) {
        dest.addAll(collection)
        dest
    } else {
        val clone = LinkedHashSet(dest)
        clone.addAll(collection)
        clone
    }
}

fun nonEmptyScopes(scopes: Iterable<MemberScope?>) : SmartList<MemberScope> {
    val memberScopeList = SmartList<MemberScope>()
    scopes.forEach { scope ->
        if (scope is MemberScope && scope !== MemberScope.Empty.INSTANCE) {
            memberScopeList.add(scope)
        }
    }
    return memberScopeList
}
