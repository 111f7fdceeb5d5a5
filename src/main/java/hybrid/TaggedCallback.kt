/*
 * A callback that receives values of type T and also carries a tag.
 */
package hybrid

interface TaggedCallback<T> : Tagged {
    fun onReceiveValue(value: T)
}
