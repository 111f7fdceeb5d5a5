/*
 * Contract for a view that shows coupon details and reports coupon events to a CouponListener.
 */
package pay.view;

import com.fin.pay.pay.model.FinPayCouponInfo;

import payment.CouponListener;

public interface CouponView extends HasView {

    void bindCallback(CouponListener listener);

    void showCouponInfo(FinPayCouponInfo info);

}
