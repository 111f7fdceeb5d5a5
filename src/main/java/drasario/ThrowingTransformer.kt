/*
 * Transforms input into its own type; may throw CloneNotSupportedException.
 */
package drasario

interface ThrowingTransformer<T> {
  @Throws(CloneNotSupportedException::class)
  fun transform(input: T): T
}
