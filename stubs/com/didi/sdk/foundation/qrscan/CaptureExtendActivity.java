package com.didi.sdk.foundation.qrscan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.qrcamera.CameraPreviewPresenter;

import com.didi.sdk.foundation.qrscan.camera3.preview.Preview;

/**
 * Stand-in for the QR scanner SDK's capture screen: a full-screen camera preview with the app's
 * {@link CameraPreviewPresenter} as its host (camera preferences, overlay, torch). The SDK's scan
 * decoding is a device this machine lacks, so no code is ever read.
 */
public class CaptureExtendActivity extends Activity {

    private CameraPreviewPresenter presenter;
    private Preview preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraPreviewPresenter(this, savedInstanceState);
        preview = new Preview(presenter);
        FrameLayout root = new FrameLayout(this);
        root.addView(preview.getView());
        TextView hint = new TextView(this);
        hint.setText("Point the camera at a QR code");
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        preview.onResume();
    }

    @Override
    protected void onPause() {
        preview.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.releaseController();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    public void setTorchEnabled(boolean enabled) {
        preview.setTorch(enabled);
    }

    public Preview G2() {
        return preview;
    }
}
