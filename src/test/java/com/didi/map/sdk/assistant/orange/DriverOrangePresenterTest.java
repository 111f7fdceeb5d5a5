package com.didi.map.sdk.assistant.orange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.map.sdk.assistant.AssistantDialog;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home menu's voice assistant: it asks for the microphone, listens in its dialog, and the home page carries out
 * what it heard.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverOrangePresenterTest {

    @Test
    public void whatTheDriverSaysIsCarriedOutAndSilenceIsAnsweredByVoice() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_voice_assistant);
        FloatOrangeView icon = home.findViewById(R.id.ddvoice_orange_icon_on_keyboard_id);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.orangeButton.performClick();
        assertEquals(1004, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(VoiceManager.getInstance().isVoiceShielded());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        say(icon, "go to the airport");
        assertTrue(VoiceManager.getInstance().isVoiceShielded());
        assertEquals(View.GONE, icon.hintView.getVisibility());
        endTurn();
        assertEquals("Voice command: go to the airport", ShadowToast.getTextOfLatestToast());
        assertFalse(VoiceManager.getInstance().isVoiceShielded());
        assertEquals(View.VISIBLE, icon.hintView.getVisibility());

        say(icon, "");
        endTurn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        boolean spoken = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            spoken |= item.msg.startsWith("engine play tts task") && item.msg.endsWith("\u62b1\u6b49\uff0c\u6267\u884c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
        }
        assertTrue(spoken);
    }

    private static void say(FloatOrangeView icon, String words) {
        icon.orangeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AssistantDialog);
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ((EditText) content.getChildAt(0)).setText(words);
    }

    private static void endTurn() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
