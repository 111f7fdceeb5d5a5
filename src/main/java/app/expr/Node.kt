/*
 * Empty root interface extended, directly or through Factory, by every expression type here.
 */
package app.expr

@SinceKotlin("1.3")
interface Node
