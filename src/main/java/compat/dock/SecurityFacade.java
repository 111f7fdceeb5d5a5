/*
 * Declares a final class that adds nothing to SecurityFacadeBase and cannot itself be subclassed.
 */
package compat.dock;

public final class SecurityFacade extends SecurityFacadeBase {
}
