/*
 * Marker node type produced by Factory.fromBoolean; it declares no members.
 */
package app.expr

import kotlin.SinceKotlin

@SinceKotlin("1.3")
public interface Expression : Node
