package com.sdk.address.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;

/**
 * The backup switch of the common addresses: a click tells the listener, which sets the new state
 * (turning it off may first ask the driver).
 */
public class CommonAddressBackupServerLayout extends LinearLayout {
    private final TextView labelView;
    private final TextView stateView;
    private boolean backup;

    public CommonAddressBackupServerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(24, 16, 24, 16);
        labelView = new TextView(context);
        labelView.setText(R.string.commute_backup_server);
        stateView = new TextView(context);
        stateView.setPadding(24, 0, 0, 0);
        addView(labelView);
        addView(stateView);
        setBackupServerSwitch(false);
    }

    public void setOnSwitchClickListener(View.OnClickListener listener) {
        labelView.setOnClickListener(listener);
        stateView.setOnClickListener(listener);
    }

    public boolean getBackupServerSwitch() {
        return backup;
    }

    public void setBackupServerSwitch(boolean backup) {
        this.backup = backup;
        stateView.setText(backup ? R.string.commute_backup_on : R.string.commute_backup_off);
    }
}
