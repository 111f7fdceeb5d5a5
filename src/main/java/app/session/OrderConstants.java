/*
 * String identifiers for order-related actions and for the keys of values that go with them. Both
 * groups are nested under Params, so callers write Params.Actions.X or Params.ParamKeys.Y. Every
 * value is a compile-time constant, so renaming a string changes what any producer and consumer of
 * that action or key must agree on.
 */
package app.session;

public interface OrderConstants {

    interface Params {
        /**
         * Action names follow an action_order_ prefix, with one exception below.
         */
        interface Actions {


            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";

            String ACTION_STATUS_ERROR = "action_order_status_error";

            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";

            String ACTION_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";

            String ACTION_CHANGE_ROUTE = "action_order_change_route";

            String ACTION_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            /**
             * Upper case and without the order prefix, unlike every other action here, so it must
             * be compared as this exact value.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }

        /**
         * Keys for values carried alongside an action; the prefixes vary between params_, im_,
         * order_ and none.
         */
        interface ParamKeys {
            String O_STATE = "o_state";

            String OID = "params_oid";

            String TRAVEL_ID = "params_travel_id";

            String PRODUCT_ID = "im_product_id";

            String PAY_STATUS = "params_pay_status";

            String DATA = "params_data";


            String PASSENGER_ID = "order_passenger_id";

            String BUSINESS_ID = "order_business_id";

            /**
             * The only camelCase key in this group; lookups must match its exact spelling.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";

        }
    }
}
