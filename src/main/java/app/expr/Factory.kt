/*
 * Node that turns a Kotlin Boolean into an Expression through the infix fromBoolean.
 */
package app.expr

import kotlin.SinceKotlin

@SinceKotlin("1.3")
public interface Factory : Node {
    public infix fun fromBoolean(booleanExpression: Boolean): Expression
}
