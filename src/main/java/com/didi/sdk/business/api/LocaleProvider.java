package com.didi.sdk.business.api;

import java.util.Currency;
import java.util.Locale;

/** The locale (and its currency) the app shows its texts, times and amounts in: the device's. */
public class LocaleProvider {

    private static final LocaleProvider INSTANCE = new LocaleProvider();

    public static LocaleProvider getInstance() {
        return INSTANCE;
    }

    public Locale getLocale() {
        return AppProvider.getInstance().getAppContext().getResources().getConfiguration().getLocales().get(0);
    }

    public String getLanguage() {
        return getLocale().getLanguage();
    }

    /** The symbol of the locale's currency, e.g. "¥" in China. */
    public String getCurrencySymbol() {
        return Currency.getInstance(getLocale()).getSymbol(getLocale());
    }
}
