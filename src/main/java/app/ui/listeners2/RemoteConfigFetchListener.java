/*
 * Completion handler for the splash screen's remote config fetch. If the fetch succeeded it starts
 * an activation, then reads one JSON string parameter: first from the activated config cache, then
 * from the default cache, and otherwise as an empty string. The parsed object supplies links, keys
 * and ads data, which are stored in preferences. The ads config is then applied unless
 * skipNavigation is set, and a parse failure applies it under the same condition.
 */
package app.ui.listeners2;

import android.util.Log;

import app.ads.loader.AdsConfigLoader;
import app.rating.PrefsHelper;

import com.belvodor.downloader.ui.activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Класс для обработки конфига с сервера.
 */
public final class RemoteConfigFetchListener implements com.google.android.gms.tasks.OnCompleteListener {

    /**
     * Ссылка на активити.
     */
    public final SplashActivity activity;

    /**
     * Флаг к пропуску навигации.
     */
    public final boolean skipNavigation;

    /**
     * Конструктор.
     *
     * @param splashActivity активити
     * @param skipNavigation флаг к пропуску навигации
     */
    public RemoteConfigFetchListener(final SplashActivity splashActivity, final boolean skipNavigation) {
        this.activity = splashActivity;
        this.skipNavigation = skipNavigation;
    }

    @Override
    public void onComplete(final com.google.android.gms.tasks.Task task) {
        SplashActivity act = activity;

        if (task.isSuccessful()) {
            // fetchAndActivate returns a Task that is not awaited here. The read below therefore
            // uses whatever the activated cache holds at this moment, which may come from before
            // this fetch.
            act.remoteConfig.fetchAndActivate();
        }
        // значение "belvodor" берётся из активированного конфига, иначе из значений по умолчанию
        com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler handler = act.remoteConfig.getHandler;
        // A null container here means nothing has been activated yet, which leads to the
        // default-cache branch below.
        com.google.firebase.remoteconfig.internal.ConfigContainer activatedConfigs = com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
        String defaultValue = null;
        String jsonDataString;
        // A missing "belvodor" key in the activated config is handled the same as having no
        // activated config.
        if (activatedConfigs != null) {
            try {
                jsonDataString = activatedConfigs.configsJson.getString("belvodor");
            } catch (JSONException e) {
                jsonDataString = null;
            }
        } else {
            jsonDataString = null;
        }
        // When the activated config holds the key, the cache is read a second time, and each
        // registered listener is scheduled on the handler's executor with the key and that
        // container.
        if (jsonDataString != null) {
            com.google.firebase.remoteconfig.internal.ConfigContainer configs = com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
            if (configs != null) {
                // The loop holds the listener collection's lock, so adds and removes on that lock
                // cannot interleave while the tasks are queued.
                synchronized (handler.listeners) {
                    for (com.google.android.gms.common.util.BiConsumer<String, com.google.firebase.remoteconfig.internal.ConfigContainer> listener : handler.listeners) {
                        handler.executor.execute(new d.h.d.z.q.g_2(listener, "belvodor", configs));
                    }
                }
            }
        } else {
            // Fallback for when the activated config lacks the key: the default cache is tried
            // next, and a JSONException there leaves defaultValue null.
            com.google.firebase.remoteconfig.internal.ConfigContainer defaultConfigs = com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler.getConfigsFromCache(handler.defaultConfigsCache);
            if (defaultConfigs != null) {
                try {
                    defaultValue = defaultConfigs.configsJson.getString("belvodor");
                } catch (JSONException e) {
                }
            }
            if (defaultValue != null) {
                jsonDataString = defaultValue;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", "belvodor"));
                // When neither source holds the key, a warning is logged and an empty string
                // becomes the value.
                jsonDataString = "";
            }
        }
        try {
            JSONObject obj = new JSONObject(jsonDataString);
            // getString throws JSONException for a missing key and jumps to the catch. The first
            // three keys are read before any put, but later keys are read between puts. For
            // example, a missing Api-key leaves baseLink, adsData and privacyPolicy already
            // stored.
            String privacy = obj.getString("privacy_policy");
            String update = obj.getString("update_app");
            String adsData = obj.getString("ads_data");

            Log.i("TAG", "fetchDataFromConfig: Privacy Policy Is " + privacy + "\n\n" + "Update - " + update);
            PrefsHelper.putPref("baseLink", obj.getString("base_search_url"));
            PrefsHelper.putPref("adsData", adsData);
            PrefsHelper.putPref("privacyPolicy", privacy);
            PrefsHelper.putPref("apiKey", obj.getString("Api-key"));
            PrefsHelper.putPref("searchApi", obj.getString("Api"));
            PrefsHelper.putPref("update", update);
            PrefsHelper.putPref("termsAndCondition", obj.getString("terms_and_condition"));
            // skipNavigation only controls the ads-config step; the preferences above are stored
            // either way.
            if (!skipNavigation) {
                AdsConfigLoader.applyAdsConfig(act, true);
            }
        } catch (JSONException jex) {
            // After a parse failure nothing more is stored, and the ads config is applied under
            // the same skipNavigation rule as on success.
            jex.printStackTrace();
            if (!skipNavigation) {
                AdsConfigLoader.applyAdsConfig(act, true);
            }
        }
    }

}
