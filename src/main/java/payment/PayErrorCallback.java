package payment;

/**
 * Told when the user asks to load the pay page again after an error.
 */
public interface PayErrorCallback {
    void onRetry();
}
