/*
 * Shared base for payment-flow view contracts, exposing the Android View behind each one.
 */
package pay.view;

import android.view.View;

/**
 * HasView
 * 用于获取支付流程中的视图
 */
public interface HasView {
    View getView();
}
