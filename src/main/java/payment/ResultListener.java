package payment;

/**
 * Told when the user closes the result of a payment.
 */
public interface ResultListener {
    void onResultClose(PayResult result);
}
