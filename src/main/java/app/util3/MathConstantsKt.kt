/*
 * Re-exports Java's PI and E as compile-time Kotlin double constants.
 */
@file:JvmName("MathKt")
@file:JvmMultifileClass

package app.util3

@SinceKotlin("1.2")
const val PI: Double = Math.PI

@SinceKotlin("1.2")
const val E: Double = Math.E
