package login.laws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.unifylogin.api.ILoginConfigApi.Law;
import com.didi.unifylogin.api.LoginPreferredConfig;
import com.didi.unifylogin.entrance.OneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginLawsTest {

    @Test
    public void lawsSetReachTheLoginPageWithTheirLinksAndColours() {
        // The build's protocol urls are empty, so the start set no law.
        assertTrue(LoginPreferredConfig.getLawList().isEmpty());
        assertNull(Law.create("Terms", Color.RED, ""));

        LoginLaws.setLaws(List.of(Law.create("Terms", Color.RED, "https://law.example/terms"),
                new Law("Privacy", Color.BLUE, "https://law.example/privacy")));

        ViewGroup page = Robolectric.buildActivity(OneLoginActivity.class).setup().get()
                .findViewById(android.R.id.content);
        List<String> texts = new ArrayList<>();
        TextView terms = null;
        ViewGroup content = (ViewGroup) page.getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView text = (TextView) content.getChildAt(i);
            texts.add(text.getText().toString());
            if (text.getText().toString().startsWith("Terms")) terms = text;
        }
        assertTrue(texts.contains("Terms https://law.example/terms"));
        assertTrue(texts.contains("Privacy https://law.example/privacy"));
        assertEquals(Color.RED, terms.getCurrentTextColor());
    }
}
