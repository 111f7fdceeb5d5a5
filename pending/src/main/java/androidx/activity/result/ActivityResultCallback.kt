/*
 * Functional interface that receives a single result of type O, so callers can pass a lambda.
 */
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
