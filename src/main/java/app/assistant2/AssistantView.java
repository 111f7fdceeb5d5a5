/*
 * Defines an assistant view's contract: setup through initialize, show, hide, start, pause and
 * stop controls, state queries, and hooks for the host's pause, resume and destroy events. Setup
 * data travels in InitParams, which bundles the container the view lives in, the host callbacks,
 * the action executor proxy and an enabled flag; InitParamsBuilder assembles it through chained
 * setters.
 */
package app.assistant2;

import android.os.Bundle;
import android.view.ViewGroup;

public interface AssistantView {

    void initialize(InitParams initParams);

    void hideView();

    void show();

    void stop();

    void start();

    void pause();

    boolean restoreState(Bundle state);

    int getState();

    boolean isActive();

    void onDestroy();

    void onPause();

    void onResume();

    /**
     * Classes nested in an interface are implicitly public and static, so InitParams can be made
     * without any AssistantView instance.
     */
    class InitParams {
        public ViewGroup container;
        public InitParamsFactory actionExecutorProxy;
        public AssistantActions hostCallBack;
        public boolean enabled;

        /**
         * Arguments run container, host callbacks, executor proxy, enabled, unlike the field
         * order; build passes them in this order.
         */
        public InitParams(ViewGroup container,
                          AssistantActions hostCallBack,
                          InitParamsFactory actionExecutorProxy,
                          boolean enabled) {
            this.container = container;
            this.hostCallBack = hostCallBack;
            this.actionExecutorProxy = actionExecutorProxy;
            this.enabled = enabled;
        }

        public AssistantActions getHostCallBack() {
            return hostCallBack;
        }

        public InitParamsFactory getActionExecutorProxy() {
            return actionExecutorProxy;
        }

        public ViewGroup getContainer() {
            return container;
        }

        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            return "InitParams{" +
                    "voiceAssistantContainer=" + container +
                    ", hostCallBack=" + hostCallBack +
                    ", actionExecutorWithResultProxy=" + actionExecutorProxy +
                    '}';
        }
    }

    /**
     * Setters return this so calls chain; any field left unset stays null, except enabled, which
     * defaults to true.
     */
    class InitParamsBuilder {
        public InitParamsFactory actionExecutorProxy;
        public AssistantActions hostCallBack;
        public ViewGroup container;
        public boolean enabled = true;

        public static InitParamsBuilder create() {
            return new InitParamsBuilder();
        }

        /**
         * Each call makes a new InitParams from the current field values, so one builder can yield
         * several.
         */
        public InitParams build() {
            return new InitParams(container, hostCallBack, actionExecutorProxy, enabled);
        }

        public InitParamsBuilder setActionExecutorProxy(InitParamsFactory actionExecutorProxy) {
            this.actionExecutorProxy = actionExecutorProxy;
            return this;
        }

        public InitParamsBuilder setHostCallBack(AssistantActions hostCallBack) {
            this.hostCallBack = hostCallBack;
            return this;
        }

        public InitParamsBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public InitParamsBuilder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }
    }
}
