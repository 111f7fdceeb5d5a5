package app.city2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.sdk.poibase.model.city.RpcCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.CityItemBinding;
import model.CityItem;

@RunWith(RobolectricTestRunner.class)
public class CityItemViewHolderTest {

    @Test
    public void rowShowsTheCityAndTappingReturnsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CityItemBinding binding = CityItemBinding.inflate(activity.getLayoutInflater(), new FrameLayout(activity), false);
        CityItemViewHolder holder = new CityItemViewHolder(binding);
        RpcCity city = new RpcCity();
        city.cityId = 5;
        city.name = "Gamma";

        holder.bind(new CityItemData("not a city"), 0);
        assertEquals("", binding.cityName.getText().toString());
        holder.bind(new CityItemData(new CityItem(city)), 0);
        assertEquals("Gamma", binding.cityName.getText().toString());

        binding.getRoot().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(5, ((RpcCity) result.getSerializableExtra("result_city_data")).cityId);
    }
}
