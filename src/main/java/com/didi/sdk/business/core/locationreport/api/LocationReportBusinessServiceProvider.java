/*
 * Contract for the location-report service, covering initialization, listener registration, the
 * report lifecycle (start, pause, stop, flush), status updates and filtered-order reporting.
 * LocationReportBusinessService implements it as a facade that delegates to the implementation
 * loaded at runtime.
 */
package com.didi.sdk.business.core.locationreport.api;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import app.annotation.RuntimeTypeMarker;

@RuntimeTypeMarker
public interface LocationReportBusinessServiceProvider {

    /**
     * Kept in class files but not at runtime. It marks int parameters whose values should be one
     * of the codes below: 1, 9999 or 10000.
     */
    @Retention(RetentionPolicy.CLASS)
    @interface BizStatus {
        public static final int CODE_FALLBACK = 9999;
        public static final int CODE_OVERFLOW = 10000;
        public static final int CODE_ACTIVE = 1;
    }

    /**
     * 初始化
     */
    public void init();

    /**
     * 添加上报监听
     **/
    public void addReportListener(IReportListener reportListener);

    /**
     * 开启持续上报
     */
    public void startReport();

    /**
     * Returns the registered report listeners; the facade returns null when no provider was
     * loaded.
     */
    public List<IReportListener> getReportListeners();


    /**
     * 暂停上报
     */
    public void pauseReport();

    /**
     * 停止上报
     */
    public void stopReport();

    /**
     * 上报状态
     *
     * @param bizStatus {@link LocationReportBusinessServiceProvider.BizStatus}
     */
    public void reportStatus(@BizStatus int bizStatus);

    /**
     * 上报采样的数据
     */
    public void flushReport();

    /**
     * 移除监听
     **/
    public void removeReportListener(IReportListener reportListener);

    /***
     * 上报拦截订单
     * @param report 被拦截的订单, 可为空
     */
    public void reportFilteredOrder(@Nullable FilterOrderI report);

}
