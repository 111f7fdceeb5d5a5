/*
 * Supplies a value of type R when called with no arguments.
 */
package app.callback2

/**
 * 值提供者.
 */
interface ValueProvider<R>: Function<R> {
    operator fun invoke(): R
}
