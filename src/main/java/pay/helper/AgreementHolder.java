/*
 * Keeps one process-wide holder for the signing result and a short-lived token. Agreement switch
 * reads fall back to 0, and switch writes are dropped, while no agreement info is set. The token
 * is stamped when cached and dropped on the first read that comes more than 90 seconds later.
 */
package pay.helper;

import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayAgreementInfo;

/**
 * 单例 缓存签约返回的数据
 */
public class AgreementHolder {


    public FinPayAgreementInfo agreementInfo;

    public String cachedToken;

    /**
     * Milliseconds from System.currentTimeMillis when the token was cached; clear() sets it to 0,
     * so any later read counts as expired.
     */
    public long cachedAt;
    // 90秒
    public static final long CACHE_TTL_MS =  90 * 1000L;

    public static AgreementHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    public FinPayAgreementInfo getAgreementInfo() {
        return agreementInfo;
    }

    public void clear() {
        cachedAt = 0;
        cachedToken = null;
    }

    public void setAgreementInfo(FinPayAgreementInfo agreementInfo) {
        this.agreementInfo = agreementInfo;
    }

    public void clearAgreementInfo() {
        this.agreementInfo = null;
    }

    /**
     * The Boolean is unboxed on the way to setAgreementSwitch, so passing null throws
     * NullPointerException.
     */
    public void setAgreementOn(Boolean agreementOn) {
        this.setAgreementSwitch(agreementOn);
    }

    /**
     * Only a switch value of exactly 1 counts as on, and no info gives 0.
     */
    public boolean isAgreementOn() {
        return getSwitchState() == 1;
    }

    public int getSwitchState() {
        return agreementInfo == null ? 0 : agreementInfo.getAgreementSwitch();
    }

    public String getAgreementOnString() {
        if (agreementInfo == null) {
            return "0";
        }
        String agreementOn = String.valueOf(agreementInfo.getNeedOpenAgreement());
        if (TextUtils.isEmpty(agreementOn)) {
            agreementOn = "0";
        }
        return agreementOn;
    }

    public void setAgreementSwitch(boolean agreementSwitch) {
        if (agreementInfo != null) {
            agreementInfo.setAgreementSwitch(agreementSwitch ? 1 : 0);
        }
    }

    public void cacheToken(String token) {
        this.cachedAt = System.currentTimeMillis();
        this.cachedToken = token;
    }

    public String getCachedToken() {
        // Strictly greater: a token cached at t is still returned at t+90000 ms and cleared at
        // t+90001 ms.
        if (System.currentTimeMillis() - cachedAt > CACHE_TTL_MS) {
            this.cachedToken = null;
        }
        return cachedToken;
    }

    public static class InstanceHolder {

        public static AgreementHolder instance = new AgreementHolder();

        public static AgreementHolder getInstance() {
            return instance;
        }
    }


}
