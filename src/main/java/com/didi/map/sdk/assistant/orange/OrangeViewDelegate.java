package com.didi.map.sdk.assistant.orange;

/** The assistant's view as its presenter drives it. */
public interface OrangeViewDelegate {
    Latlng getLatlng();

    void onStatusChanged(int status);

    void stop();
}
