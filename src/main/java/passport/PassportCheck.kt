/*
 * Contract with one method, isValid, whose check is left entirely to implementers.
 */
package passport

interface PassportCheck {
    fun isValid(): Boolean
}
