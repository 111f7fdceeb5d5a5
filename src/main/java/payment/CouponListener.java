package payment;

import com.fin.pay.pay.model.FinPayCouponInfo;

/**
 * Told when the user picks a coupon on the pay page.
 */
public interface CouponListener {
    void onCouponClick(FinPayCouponInfo info);
}
