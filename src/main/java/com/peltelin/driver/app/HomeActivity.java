package com.peltelin.driver.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.UrlRouter;
import com.peltelin.driver.R;

import locator.ServiceLocator;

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
        menu.add(0, R.string.menu_share_trip, 0, R.string.menu_share_trip);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.menu_share_trip) {
            UrlRouter.getInstance().openUrl(this, ServiceLocator.load(HostProvider.class).get().getShareTripsUrl(),
                    getString(R.string.menu_share_trip));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
