package compat.dock;

/**
 * The security facade base that SecurityFacade exposes; it holds no behaviour of its own.
 */
public class SecurityFacadeBase {
}
