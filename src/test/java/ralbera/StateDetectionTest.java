package ralbera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ralbera.ui.DetectionItemBinder;
import databinding.DetectionItemBinding;
import databinding.LayoutLowDealRateBinding;
import dl.RalbeRaItem;
import el.ItemRalbeRaBinding;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import model.StateDetectionItem;
import seldetra.LowDealRateStatusViewBinder;
import seldetra.RalbeRaBinder;

/** The state detection dialog from the home menu, and the detection list's rows. */
@RunWith(RobolectricTestRunner.class)
public class StateDetectionTest {

    private final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    private final HomeActivity home = controller.get();

    @Test
    public void theMenuOpensTheDetectionDialog() {
        shadowOf(home).clickMenuItem(R.id.menu_safety_state_detection);
        shadowOf(Looper.getMainLooper()).idle();
        RalbeRaDialog dialog = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof RalbeRaDialog) dialog = (RalbeRaDialog) f;
        assertTrue(dialog.getTextView().getText().toString().contains("Network: "));
        assertEquals(home.getResources().getDimensionPixelSize(R.dimen._150_dp), dialog.getImageView().getLayoutParams().width);
    }

    @Test
    public void theDetectionDialogSurvivesARotation() {
        shadowOf(home).clickMenuItem(R.id.menu_safety_state_detection);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("hh_bottom_dialog") == null);
    }

    @Test
    public void aDetectedItemShowsItsActionOnlyWhenItHasOne() {
        StateDetectionItem.ItemDetail item = new StateDetectionItem.ItemDetail();
        item.title = "GPS";
        item.value = 1234.5;
        item.action = new StateDetectionItem.Action();
        item.action.text = "Fix";
        item.action.url = "https://help.example/gps";
        DetectionItemBinding row = (DetectionItemBinding) bind(new DetectionItemBinder(home), StateDetectionItem.ItemDetail.class, item);
        assertEquals("GPS", row.titleView.getText().toString());
        assertEquals(View.VISIBLE, row.actionButton.getVisibility());
        row.actionButton.performClick();
        assertEquals("https://help.example/gps", shadowOf(home).getNextStartedActivity().getDataString());
        item.action = null;
        row = (DetectionItemBinding) bind(new DetectionItemBinder(home), StateDetectionItem.ItemDetail.class, item);
        assertEquals(View.GONE, row.actionButton.getVisibility());
    }

    @Test
    public void aStatusRowShowsItsTwoOptions() {
        StateDetectionItem.Info info = new StateDetectionItem.Info();
        info.title = "Low deal rate";
        info.action = new StateDetectionItem.Action();
        info.action.amount = 5;
        StateDetectionItem.Option first = new StateDetectionItem.Option();
        first.title = "Take more orders";
        StateDetectionItem.Option second = new StateDetectionItem.Option();
        second.title = "Stay online";
        info.options = Arrays.asList(first, second);
        LayoutLowDealRateBinding row = (LayoutLowDealRateBinding) bind(new LowDealRateStatusViewBinder(home), StateDetectionItem.Info.class, info);
        assertEquals(View.VISIBLE, row.layoutTwo.getVisibility());
        assertEquals(View.GONE, row.layoutOne.getVisibility());
        assertEquals("Stay online", row.tvSecondTitle.getText().toString());
        assertEquals(View.GONE, row.ivMore.getVisibility());
    }

    @Test
    public void aStateIsDetectedAgainWhenTheDriverComesBack() {
        List<Integer> detected = new ArrayList<>();
        RalbeRaItem.Item item = new RalbeRaItem.Item("s1", "Location", 0L, new RalbeRaItem.Info("Open settings"));
        ItemRalbeRaBinding row = (ItemRalbeRaBinding) bind(new RalbeRaBinder(pos -> {
            detected.add(pos);
            return null;
        }), RalbeRaItem.Item.class, item);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row.detail.performClick();
        controller.pause().stop();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("State detected again", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detected.size());
    }

    /** The row of the item as the list's adapter makes and binds it. */
    private <T> Object bind(ItemViewBinder<T, ?> binder, Class<T> type, T item) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(Arrays.asList(item));
        adapter.register(type, binder);
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        try {
            return holder.getClass().getMethod("getBinding").invoke(holder);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
