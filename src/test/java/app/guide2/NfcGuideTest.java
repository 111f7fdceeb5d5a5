package app.guide2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import flow.GuideNavigator;

/**
 * The home menu's NFC card guide: the guide page over the safety SDK's collection flow (JalnoVel), which
 * hands the page's end to the flow's caller.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcGuideTest {

    @After
    public void tearDown() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
    }

    /** The guide page that the home menu opens. */
    private NfcGuideActivity openGuide(boolean withBackupCard) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_safety_nfc_guide);
        Intent intent = shadowOf(home).getNextStartedActivity();
        if (withBackupCard) {
            GuideNavigator navigator = (GuideNavigator) intent.getSerializableExtra(NfcGuideActivity.EXTRA_NAVIGATOR);
            navigator.card.backupCard = Collections.singletonList(new GuideResponseResult.Card());
            intent.putExtra(NfcGuideActivity.EXTRA_NAVIGATOR, navigator);
        }
        ShadowToast.reset();
        return Robolectric.buildActivity(NfcGuideActivity.class, intent).setup().get();
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withoutNfcTheGuideAsksForNfcAndLeavingCancelsTheFlow() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        NfcGuideActivity page = openGuide(false);
        assertEquals("Hold the ID card flat against the back of the phone", page.description.getText().toString());
        AlertDialog nfcGuide = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(View.GONE, nfcGuide.findViewById(R.id.tv_try_capture).getVisibility());
        nfcGuide.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        page.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave", exit.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals("NFC card guide ended: 100002 cancel", toast());
    }

    @Test
    public void aDeniedNfcPermissionOffersRetryAndAGrantEndsTheGuide() {
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcGuideActivity page = openGuide(true);
        shadowOf(NfcAdapter.getDefaultAdapter(page)).setEnabled(true);
        page.presenter.onRetry();
        Fragment checker = page.getSupportFragmentManager().findFragmentByTag("KfCheckFragment");
        String[] nfc = {Manifest.permission.NFC};
        checker.onRequestPermissionsResult(0x4e46, nfc, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Something went wrong (-13010)", ((TextView) error.findViewById(android.R.id.message)).getText().toString());

        int tracked = Omega.getTrackedEvents().size();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        checker.onRequestPermissionsResult(0x4e46, nfc, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(page.isFinishing());
        assertEquals("NFC card guide ended: 100001 back", toast());
        assertTrue(Omega.getTrackedEvents().subList(tracked, Omega.getTrackedEvents().size()).stream().anyMatch(
                event -> "pub_sstg_jalnovel_ex".equals(event.name) && Integer.valueOf(100001).equals(event.attrs.get("code"))));
    }
}
