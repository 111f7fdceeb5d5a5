/*
 * Looks up a regex match group by name by delegating to MatchNamedGroupCollection when the
 * collection supports it, and throws UnsupportedOperationException otherwise.
 */
package app.text

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

@SinceKotlin("1.2")
fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    if (this is MatchNamedGroupCollection)
        return get(name)

    throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
