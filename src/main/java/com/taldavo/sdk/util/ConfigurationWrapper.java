package com.taldavo.sdk.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class ConfigurationWrapper {

    private ConfigurationWrapper() {
        //restrict initialization
    }

    /**
     * Create a new wrapped Context based on the passed in {@link android.content.res.Configuration}
     *
     * @param context       starting Context
     * @param configuration Configuration object
     * @return wrapped context
     */
    public static Context wrapConfiguration(Context context, Configuration configuration) {
        // Returns a new Context whose resources follow the given configuration; the passed-in
        // context itself is not replaced.
        return context.createConfigurationContext(configuration);
    }

    /**
     * Create a new wrapped Context based on the passed in locale.
     *
     * @param context starting Context
     * @param locale  desired Locale
     * @return wrapped context
     */
    public static Context wrapLocale(Context context, Locale locale) {
        // Only the locale is changed; every other setting comes from the context's current
        // resources configuration.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return wrapConfiguration(context, configuration);
    }
}
