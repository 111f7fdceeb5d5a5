package app.guide.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideCardActivityTest {

    @Test
    public void cardPictureConfirmAndResultPage() {
        GuideCardActivity page = Robolectric.buildActivity(GuideCardActivity.class).setup().get();
        assertEquals("Place the front of your driving licence inside the frame", page.description.getText().toString());
        assertFalse(page.confirm.isEnabled());
        assertEquals("guidepg", page.presenter.getPageType());

        page.take.performClick();
        assertTrue(page.presenter.isConfirmPage());
        assertTrue(page.confirm.isEnabled());
        assertFalse(page.take.isEnabled());
        assertEquals("Check that the text is sharp and nothing is cut off", page.hint.getText().toString());

        page.onBackPressed();
        assertEquals("guidepg", page.presenter.getPageType());
        assertFalse(page.isFinishing());

        page.album.performClick();
        page.confirm.performClick();
        assertEquals("resultpg", page.presenter.getPageType());
        assertEquals("result", page.presenter.navigator().pageId);
        assertEquals("ocr_card", page.presenter.navigator().flowId);
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
