package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogServiceTest {

    @Test
    public void buttonAnswersWithItsActionAndClosesOnlyWhenAskedTo() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogInfo info = new DialogInfo.Builder().setTitle("Navigate?")
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setText("No").setAction(2).setDismissOnClick(false).build())
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setText("Yes").setAction(1).setHighlight(true)
                        .setUrl("https://example.org/help").setClickEvent("help_ck").build())
                .build();
        List<Integer> actions = new ArrayList<>();

        DialogFragment fragment = DialogService.getInstance().show(activity, info, (action, id, extra) -> actions.add(action));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(2, 1), actions);
        assertEquals("https://example.org/help",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        assertEquals(1, Omega.getTrackedEvents().stream().filter(e -> e.name.equals("help_ck")).count());
    }
}
