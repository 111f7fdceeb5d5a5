/*
 * Marker node type for boolean expressions, available from Kotlin 1.3.
 */
package app.expr

import kotlin.SinceKotlin

@SinceKotlin("1.3")
public interface BooleanExpression : Node
