package textformat;

import android.text.Html;

/**
 * Server texts with simple HTML marks (bold, colour) made into styled text.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence format(String text) {
        return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }
}
