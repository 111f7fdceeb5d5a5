package com.peltelin.driver.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.R;

/**
 * The launcher Activity: the app's home screen.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.app_name);
        setContentView(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.string.hh_msg_box_menu, 0, R.string.hh_msg_box_menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.hh_msg_box_menu) {
            startActivity(new Intent(this, MsgBoxActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
