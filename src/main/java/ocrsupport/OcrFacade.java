package ocrsupport;

import com.didi.sdk.business.api.AppProvider;

/**
 * The OCR pages' access to the app: texts in the user's language.
 */
public final class OcrFacade {
    private OcrFacade() {
    }

    public static String getLocalizedString(int resId) {
        return AppProvider.getInstance().getAppContext().getString(resId);
    }
}
