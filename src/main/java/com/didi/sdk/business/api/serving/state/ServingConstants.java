/*
 * Groups string constants for serving, used as parameter keys and as action names. Code that reads
 * or writes these keys must use the exact values, so changing a value changes the key that both
 * sides match on.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingConstants {
    interface Keys {
        /**
         * Each constant's value is the literal key string. Its Javadoc repeats that string.
         */
        interface ParamKeys {
            /**
             * Serving params: params_oid.
             */
            String ORDER_ID = "params_oid";

            /**
             * Serving params: params_travel_id.
             */
            String TRAVEL_ID = "params_travel_id";

            /**
             * Serving params: order_passenger_id.
             */
            String PASSENGER_ID = "order_passenger_id";

            /**
             * Serving params: order_business_id.
             */
            String ORDER_BUSINESS_ID = "order_business_id";

            /*
             * Serving params: isOrderPreFinished.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";

            /**
             * Key for the order state, "o_state". Unlike its neighbours, it has no "params_" or
             * "order_" prefix.
             */
            String ORDER_STATE = "o_state";

            /**
             * Serving params: params_pay_status.
             */
            String PAY_STATUS = "params_pay_status";

            /**
             * Serving params: params_data.
             */
            String PARAMS_DATA = "params_data";
        }

        /**
         * Action names are compared as exact strings. Most are lower-case with an "action_order_"
         * prefix, but ACTION_GET_PAYMENT is upper-case, so it must not be normalized when
         * matching.
         */
        interface Actions {
            String ACTION_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_STATUS_ERROR = "action_order_status_error";
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_FINISH_SUCCESS = "action_order_finish_success";
        }
    }
}
