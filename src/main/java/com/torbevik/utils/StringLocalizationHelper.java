/*
 * Supplies app strings and language switching for the LocaleHelper contract from an Android
 * Context. Fixed English titles map case-insensitively to string resources, and resource ids
 * resolve through LocalizationHelper. changeLanguageTo checks the request, records it, stores the
 * new code and restarts the app at the splash screen before ending the process. The switch reads
 * and writes shared state on TorbeVikApplication.instance (settings, storage flags, dispatcher,
 * current activity), so it relies on that instance existing.
 */
package com.torbevik.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.torbevik.R;
import com.torbevik.TorbeVikApplication;
import com.torbevik.generated.LanguageEntry;
import com.torbevik.generated.LocaleHelper;
import com.torbevik.localization.LocalizationHelper;
import com.torbevik.logs.TytoLogger;
import com.torbevik.logs.TytoModuleEnum;
import com.torbevik.ui.base.ActivityUrlBuilder;
import com.torbevik.ui.base.dialog.DialogUrlBuilder;
import com.torbevik.ui.base.localization.Localization;

import java.util.ArrayList;

public final class StringLocalizationHelper extends LocaleHelper {

    /**
     * Keys are lowercased on construction, so a lookup only needs to lowercase the incoming text.
     */
    static final class LocalizationPair {
        public String key;
        public int resourceId;

        LocalizationPair(String key, int resourceId) {
            this.key = key.toLowerCase();
            this.resourceId = resourceId;
        }
    }

    private static LocalizationPair[] translationsMap = {
            new LocalizationPair("Throat exam", R.string.ACADEMY_FLOW_THROAT_EXAM),
            new LocalizationPair("Heart Exam", R.string.ACADEMY_HART_EXAM_TITLE),
            new LocalizationPair("Lungs Exam", R.string.ACADEMY_FLOW_LUNGS_EXAM),
            new LocalizationPair("Ear Exam", R.string.ACADEMY_FLOW_EAR_EXAM_TITLE),
            new LocalizationPair("Academy Intro", R.string.academy_intro),
            new LocalizationPair("Tyto Academy", R.string.KEY_TYTO_ACADEMY)
    };

    private Context context;

    public StringLocalizationHelper(Context context) {
        this.context = context;
    }

    @Override
    public String translateByKeyString(String localised) {
        // Example: "HEART EXAM" becomes "heart exam", matches the second entry and returns the
        // ACADEMY_HART_EXAM_TITLE string. Text matching no key is returned exactly as passed,
        // original case included, and a null argument throws NullPointerException here.
        String key = localised.toLowerCase();
        if (key.isEmpty()) {
            return "";
        }
        for (LocalizationPair pair : translationsMap) {
            if (pair.key.equals(key)) {
                return context.getString(pair.resourceId);
            }
        }
        return localised;
    }

    @Override
    public String getAppLanguageCode() {
        return Localization.Companion.fixLanguageCode(context.getString(R.string.KEY_LANG_CODE));
    }

    @Override
    public boolean changeLanguageTo(LanguageEntry language, int titleResId) {
        // Each failed check logs and returns false without changing any state: a missing language
        // or code, no organization-and-languages data loaded, or a code equal to the one already
        // stored.
        if (language == null || language.getCode() == null) {
            TytoLogger.Companion.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StringLocalizationHelper changeLanguageTo Failed lang code is null");
            return false;
        }
        TytoLogger.Companion.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StringLocalizationHelper changeLanguageTo "+language.getCode());

        if (TorbeVikApplication.instance.settingsController.getOrganizationAndLanguages() == null) {
            TytoLogger.Companion.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StringLocalizationHelper changeLanguageTo Failed organizationAndLanguages is null");
            return false;
        }

        if (language.getCode().equals(Localization.Companion.languageCode(TorbeVikApplication.instance))){
            TytoLogger.Companion.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StringLocalizationHelper changeLanguageTo Failed newLangCode already applied");
            return false;
        }

        TorbeVikApplication.Companion.getInstance().settingsController.languageWasChangedTo(language);

        // Without a current activity there is nowhere to show progress, so the code is stored and
        // the splash screen is dispatched with the auto-login parameter at once, then the process
        // exits.
        Activity activity = TorbeVikApplication.instance.contextProvider.getActivityContext();
        if (activity == null) {
            Localization.Companion.languageCode(TorbeVikApplication.instance, language.getCode());
            TorbeVikApplication.instance.dispatcher.dispatchUrl(new ActivityUrlBuilder("tyto://splash")
                    .parameter("SHOULD_TRY_TO_AUTO_LOGIN", "SHOULD_TRY_TO_AUTO_LOGIN")
                    .prepare(), TorbeVikApplication.instance);
            System.exit(0);
            return true;
        }

        String dialogUrl = new DialogUrlBuilder("tyto://general/progress").parameter("title", titleResId).prepare();
        // Both storage flags are set synchronously here, before any delayed step, so they are
        // already stored when the process exits.
        TorbeVikApplication.instance.storageHelper.setRestartedByLanguageChange(true);
        TorbeVikApplication.instance.storageHelper.setRestartedByLanguageChangeForBio(true);
        // Show a progress dialog, then apply the language and restart from the splash screen
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TytoLogger.Companion.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StringLocalizationHelper changeLanguageTo executing");
                // These Handlers are created inside the UI-thread task, so they bind to the main
                // Looper. The dialog appears after 300 ms and the restart runs at 2300 ms, which
                // keeps the progress dialog up for about two seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TorbeVikApplication.instance.dispatcher.dispatchUrl(dialogUrl, activity);
                    }
                }, 300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TorbeVikApplication.instance.dispatcher.dispatchUrl("tyto://general/dismiss", activity);
                        // The new code is stored before the splash screen is dispatched and
                        // System.exit ends the process.
                        Localization.Companion.languageCode(TorbeVikApplication.instance, language.getCode());
                        TorbeVikApplication.instance.dispatcher.dispatchUrl(new ActivityUrlBuilder("tyto://splash")
                                .parameter("SHOULD_TRY_TO_AUTO_LOGIN", "SHOULD_TRY_TO_AUTO_LOGIN")
                                .prepare(), TorbeVikApplication.instance);
                        System.exit(0);
                    }
                }, 2300);
            }
        });
        // Returns true right away; the switch itself happens later on the posted tasks.
        return true;
    }

    @Override
    public void onLogout() {
        // Logging out drops organization-specific text overrides and clears the stored logged-in
        // consumer.
        TorbeVikApplication.Companion
                .getTytoStringsOverrideLoader().resetOrganizationTextOverrides();
        TorbeVikApplication.Companion.getInstance().amWellDataStore.setLoggedInConsumer(null);
    }

    @Override
    public String getLocalizedString(int resourceId) {
        return LocalizationHelper.localizedStringByNativeId(context, resourceId);
    }

    @Override
    public String getLocalizedStringWithParams(int resourceId, ArrayList<String> params) {
        // A null list falls back to the plain string; otherwise the params are passed on as an
        // Object array.
        if(params == null) {
            return getLocalizedString(resourceId);
        }
        return LocalizationHelper.localizedStringByNativeId(context, resourceId, params.toArray());
    }
}
