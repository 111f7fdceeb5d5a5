/*
 * Supplies the current order id to callers that need it.
 */
package app.assistant;

public interface OrderIdProvider {

    String getOrderId();
}
