package androidx.lifecycle

/**
 * A simple callback that can receive from [LiveData].
 *
 * @param T The type of the parameter
 */
fun interface Observer<T> {

    /**
     * Called when the data is changed.
     * @param value  The new data
     */
    fun onChanged(value: T)
}
