package compat.dock

/** [value], but never below this bound. */
fun Int.clamp(value: Int): Int = if (value < this) this else value

fun Double.clamp(value: Double): Double = if (value < this) this else value
