/*
 * An empty final class with no fields, methods or constructors declared.
 */
package huawei.secure.base;

public final class SecureBaseReserved {
}
