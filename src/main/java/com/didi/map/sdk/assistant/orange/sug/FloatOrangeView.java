package com.didi.map.sdk.assistant.orange.sug;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.orange.BaseOrangePresenter;
import com.didi.map.sdk.assistant.orange.DriverOrangePresenter;
import com.didi.map.sdk.assistant.orange.StatusListener;

import app.assistant2.AssistantView;
import app.assistant2.AssistantWidget;
import map.assistant.TextBubbleManager;

/**
 * The assistant's floating icon: a guide bubble with a hint of what to say, and the orange button that
 * shows the assistant's state; tapping it starts listening.
 */
public class FloatOrangeView extends LinearLayout implements StatusListener, AssistantWidget {
    public final TextView hintView;
    public final Button orangeButton;
    public BaseOrangePresenter presenter;
    public AssistantView assistantView;

    public FloatOrangeView(Context context, Bundle extra) {
        super(context);
        setOrientation(VERTICAL);
        // Pale orange, so the icon covers the page under it and its texts stay readable.
        setBackgroundColor(0xFFFFF3E0);
        hintView = new TextView(context);
        hintView.setText(TextBubbleManager.getInstance().getHintText());
        orangeButton = new Button(context);
        orangeButton.setText(R.string.voice_assistant_tap);
        orangeButton.setOnClickListener(v -> {
            if (assistantView != null) {
                assistantView.start();
            }
        });
        addView(hintView);
        addView(orangeButton);
    }

    @Override
    public void bindPresenter(BaseOrangePresenter presenter) {
        this.presenter = presenter;
        setStatus(presenter.getStatus());
    }

    @Override
    public void bindView(AssistantView assistantView) {
        this.assistantView = assistantView;
    }

    @Override
    public void setStatus(int status) {
        orangeButton.setText(status == DriverOrangePresenter.STATUS_LISTENING ? R.string.voice_assistant_listening : R.string.voice_assistant_tap);
    }
}
