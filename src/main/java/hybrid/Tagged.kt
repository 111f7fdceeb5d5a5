/*
 * Gives an object a tag that may be any value or null.
 */
package hybrid

interface Tagged {
    val tag: Any?
}
