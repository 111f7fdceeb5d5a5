package jalnovel;

import java.util.Locale;

/** The locale that a flow's parameter names, such as "en-US" or "zh_CN". */
public class LocaleHelper {

    public static Locale toLocale(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
