/*
 * Declares an empty internal marker interface, usable only from Kotlin API 1.3 on.
 */
package app.marker2

@SinceKotlin("1.3")
internal interface Placeholder {}
