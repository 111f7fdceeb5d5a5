/*
 * Implements every TrackCallback method with an empty body, so any result, error, cancel,
 * progress, tag or lifecycle event passed to it is dropped; the ReportManager and TrackListener
 * given to the constructor are only kept in public fields for outside code to read.
 */
package app.tracking.callback;

import map.assistant.ReportManager;
import map.assistant.TrackListener;

/**
 * 空实现,忽略所有回调
 */
public class TrackCallbackHandler implements TrackCallback{

    public ReportManager request;

    public TrackListener listener;

    public TrackCallbackHandler(ReportManager request, TrackListener listener){
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onResult(Object t) {
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onTag(String integer) {
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object t) {
    }

}
