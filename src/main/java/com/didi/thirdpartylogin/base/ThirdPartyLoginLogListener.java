/*
 * Receives log text from ThirdPartyLoginManager.log, which forwards only non-empty text.
 */
package com.didi.thirdpartylogin.base;

public interface ThirdPartyLoginLogListener {


    void onLog(String log);
}
