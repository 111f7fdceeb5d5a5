/*
 * Keeps the login module's callback registrations in static fields, so any class can register or
 * look up a callback without passing references around. Callbacks that may have several receivers
 * live in concurrent queues with add, remove and a getter that returns the queue itself. Every
 * other callback kind occupies a single static slot: its setter overwrites the previous value and
 * its getter returns whatever is stored, or null if nothing was set. No call order is enforced, so
 * a getter used before the matching setter or add sees null or an empty queue.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * @Description Listener管理类
 */
public class ListenerManager {

    /**
     * ConcurrentLinkedQueue lets listeners be added or removed on other threads while callers
     * iterate. Its iterators are weakly consistent, so a listener added during iteration may or
     * may not be visited. Insertion order is kept, so listeners are visited in the order they were
     * added.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<LoginListeners.LoginListener>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<LoginListeners.LoginJumpListener>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<LoginListeners.LoginOutListener>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<LoginListeners.TokenListener>();
    /**
     * All five queues are public, so code can also add or remove directly on these fields; that
     * has the same effect, because the add and remove methods only forward to the queue.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<LoginListeners.BizLoginListener>();

    /**
     * From here on each field holds at most one callback. A later set replaces the earlier value,
     * and passing null empties the slot.
     */
    public static LoginListeners.WebViewListener webViewListener;
    public static LoginListeners.PrivacyListener privacyListener;
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;
    public static LoginListeners.GetParamsListener getParamsListener;
    public static LoginListeners.FaceListener faceListener;
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.LocationListener locationListener;
    public static LoginListeners.LoadingViewListener loadingViewListener;
    public static LoginListeners.GlobalizationListener globalizationListener;
    public static LoginListeners.ModifyEmailListener modifyEmailListener;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;
    public static LoginListeners.ExtraInfoListener extraInfoListener;
    public static LoginListeners.MultiFactorListener multiFactorListener;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.LoginInterceptor loginInterceptor;
    public static LoginListeners.CustomStateFragment customStateFragment;

    /**
     * Adding the same listener twice stores it twice, so it is visited twice until it is removed
     * twice. ConcurrentLinkedQueue rejects a null element with NullPointerException.
     */
    public static void addLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.add(listener);
    }

    /**
     * Removes only the first element equal to the argument by equals. If the listener was never
     * added, the queue is left unchanged and the caller is not told.
     */
    public static void removeLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.remove(listener);
    }

    /**
     * Duplicate and null handling match addLoginListener, since the same queue type backs this
     * list.
     */
    public static void addLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.add(listener);
    }
    /**
     * Removing a jump listener added twice needs two calls; one call removes only a single entry.
     */
    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.remove(listener);
    }

    public static void addLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.add(listener);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.remove(listener);
    }

    /**
     * A token listener registered here stays in the queue until removeTokenListener is called with
     * an equal object.
     */
    public static void addTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.add(listener);
    }

    public static void removeTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.remove(listener);
    }

    /**
     * Same add rules as the other queues: duplicates are kept and null is rejected by the queue.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener listener){
        bizLoginListeners.add(listener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener listener){
        bizLoginListeners.remove(listener);
    }

    /**
     * Hands out the live queue rather than a snapshot, so any add or remove a caller makes through
     * it is seen by every other user of ListenerManager.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    /**
     * Overwrites without checking for a previous delegate. For example, setting A and then B
     * leaves only B reachable through getLoginBaseActivityDelegate.
     */
    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
        loginBaseActivityDelegate = delegate;
    }

    public static void setWebViewListener(LoginListeners.WebViewListener listener) {
        webViewListener = listener;
    }

    /**
     * Written on one line but follows the same overwrite rule as the other setters.
     */
    public static void setWhatsAppListener(LoginListeners.WhatsAppListener listener) { whatsAppListener = listener; }

    public static void setPrivacyListener(LoginListeners.PrivacyListener listener) {
        privacyListener = listener;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate) {
        guidePermissionsDelegate = delegate;
    }

    public static void setLoadingViewListener(LoginListeners.LoadingViewListener listener) {
        loadingViewListener = listener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener listener) {
        getParamsListener = listener;
    }

    public static void setLocationListener(LoginListeners.LocationListener listener) {
        locationListener = listener;
    }

    public static void setFaceListener(LoginListeners.FaceListener listener) {
        faceListener = listener;
    }

    public static void setGlobalizationListener(LoginListeners.GlobalizationListener l) {
        globalizationListener = l;
    }

    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener l) {
        modifyEmailListener = l;
    }

    /**
     * The parameter has the same name as the static field, hence the class-qualified assignment.
     * An unqualified assignment would assign the parameter to itself and leave the field
     * unchanged.
     */
    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener) {
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    /**
     * Stores one custom state fragment callback; setting null clears it, so getCustomStateFragment
     * returns null afterwards.
     */
    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    /**
     * Uses the class-qualified form even though the names differ; it behaves like the other
     * setters.
     */
    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener listener) {
        ListenerManager.cancelAccFinishListener = listener;
    }

    /**
     * Returns null until setWebViewListener has stored a non-null value, so callers must check
     * before use.
     */
    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener(){
        return whatsAppListener;
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    public static LoginListeners.GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    /**
     * Like getLoginListeners, this returns the shared queue itself, and iterating it while others
     * register or remove listeners does not throw ConcurrentModificationException.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    /**
     * Callers iterating this queue see token listeners in the order they were added.
     */
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }
    /**
     * Returns the same queue object on every call, so two callers holding it see each other's
     * changes.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }

    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    /**
     * A null result means no interceptor is installed; the getter supplies no default.
     */
    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    /**
     * Returns the value stored at the moment of the call, which can differ between two calls if
     * setCustomStateFragment runs in between.
     */
    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }
}
