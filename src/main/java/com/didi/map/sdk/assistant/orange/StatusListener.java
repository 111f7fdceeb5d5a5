package com.didi.map.sdk.assistant.orange;

/** Shows the assistant's state; bound to the presenter whose state it shows. */
public interface StatusListener {
    void bindPresenter(BaseOrangePresenter presenter);

    void setStatus(int status);
}
