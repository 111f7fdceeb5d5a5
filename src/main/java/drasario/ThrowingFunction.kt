/*
 * Maps a value to the same type, possibly throwing CloneNotSupportedException.
 */
package drasario

import androidx.annotation.NonNull

interface ThrowingFunction<T> {
  @Throws(CloneNotSupportedException::class)
  fun apply(@NonNull x: T): T
}
