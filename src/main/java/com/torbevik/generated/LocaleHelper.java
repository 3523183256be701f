/*
 * Localisation contract with no implementation here: strings are looked up by integer id,
 * optionally with string parameters, and changing language takes an int reload flag, not a
 * boolean.
 */
package com.torbevik.generated;

import java.util.ArrayList;

public abstract class LocaleHelper {

    public abstract String getLocalizedString(int id);

    public abstract String getLocalizedStringWithParams(int id, ArrayList<String> params);

    public abstract boolean changeLanguageTo(LanguageEntry language, int shouldReloadTranslations);

    public abstract String getAppLanguageCode();

    public abstract String translateByKeyString(String keyString);

    public abstract void onLogout();
}
