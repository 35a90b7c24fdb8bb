/*
 * Builds the shared FirebaseRemoteConfig once, during class initialization, and exposes it as
 * config. It parses the R.xml.remote_config_defaults resource into a key/value map, hands that map
 * to setDefaultsAsync and sets a minimum fetch interval of 3600 seconds, one hour. Parsing and
 * defaults errors are only logged, so config is still assigned even when the defaults are empty or
 * partial. AppLogger.getAppContext() must return a usable context before this class is first
 * touched.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import app.util.AppLogger;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.veltebex.readbook.R;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class RemoteConfig {
    public static final FirebaseRemoteConfig config;

    static {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = builder.build();
        Context context = AppLogger.getAppContext();
        HashMap hashMap = new HashMap();
        // read the key/value entries of the defaults XML resource
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                String key = null;
                String value = null;
                String name = null;
                // The loop walks XmlPullParser events until END_DOCUMENT (1). START_TAG (2)
                // records the tag name, TEXT (4) stores text under a key or value tag, and END_TAG
                // (3) of an entry commits the pair.
                for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    if (eventType == 2) {
                        name = parser.getName();
                        continue;
                    }
                    if (eventType != 3) {
                        if (eventType != 4 || name == null) continue;
                        String message = "Encountered an unexpected tag while parsing the defaults XML.";
                        if (name.equals("key")) {
                            key = parser.getText();
                            continue;
                        }
                        if (name.equals("value")) {
                            value = parser.getText();
                            continue;
                        }
                        Log.w("FirebaseRemoteConfig", message);
                        continue;
                    }
                    // An entry is stored only when both its key and its value were seen. Either
                    // way both are reset, so a partial entry cannot mix with the next one. A later
                    // entry with the same key overwrites the earlier one in the map.
                    if (parser.getName().equals("entry")) {
                        if (key != null && value != null) {
                            hashMap.put(key, value);
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    // Clearing name after every end tag means text that follows a closing tag is
                    // skipped by the name == null check.
                    name = null;
                }
            }

        } catch (XmlPullParserException | IOException xmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xmlPullParserException);
        }

        try {
            // The parsed defaults become the defaults of the config.
            remoteConfig.setDefaultsAsync(hashMap);
        } catch (RuntimeException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        remoteConfig.setConfigSettingsAsync(settings);

        config = remoteConfig;
    }
}
