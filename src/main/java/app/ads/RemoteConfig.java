package app.ads;

import ac.n0_2;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.emoji2.text.y_2;

import com.google.android.gms.internal.measurement.x4_2;
import com.veltebex.readbook.R;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import qa.j_2;

/**
 * Class load prepares the Remote Config instance named "firebase": settings, defaults parsed from
 * R.xml.remote_config_defaults, then the settings call.
 */
public abstract class RemoteConfig {
    public static final qa.b_2 config;

    static {
        qa.b_2 remoteConfig = ((j_2) b8.g_2.c().b(j_2.class)).b("firebase");
        n0_2.I("getInstance()", remoteConfig);
        boolean devMode = DevMode.isDevMode;
        y_2 builder = new y_2(4);
        builder.a(3600L);
        y_2 settings = new y_2(builder);
        Context context = remoteConfig.a;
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
                // The event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT.
                for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                    // A start tag only records its name. The text that follows is then taken as
                    // key or value according to that name.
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
                    // An entry is committed only when both key and value were seen. Both are then
                    // cleared so a half entry never carries into the next one.
                    if (parser.getName().equals("entry")) {
                        if (key != null && value != null) {
                            hashMap.put(key, value);
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    // Clearing the name after every end tag stops text between tags from being
                    // read as a key or value.
                    name = null;
                }
            }

        } catch (XmlPullParserException | IOException xmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", xmlPullParserException);
        }

        try {
            Date ignoredTime = ra.d_2.h;
            new JSONObject();
            Date time = ra.d_2.h;
            JSONArray emptyArray = new JSONArray();
            JSONObject emptyObject = new JSONObject();
            JSONArray otherEmptyArray = new JSONArray();
            // The parsed defaults become the JSON config of the container. The other parts are
            // empty arrays, an empty object and 0L.
            JSONObject defaultsJson = new JSONObject(hashMap);
            ra.d_2 container = new ra.d_2(defaultsJson, time, emptyArray, emptyObject, 0L, otherEmptyArray);
            remoteConfig.f.e(container).k(j8.h_2.INSTANCE, new d8.b_2(18));
        } catch (JSONException jSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jSONException);
            x4_2.l(null);
        }

        // This runs whether or not the defaults step threw a JSONException.
        s2.f_2 callable = new s2.f_2(remoteConfig, 6, settings);
        x4_2.d(callable, remoteConfig.c);

        // config is assigned last, so any reader sees an instance whose defaults and settings were
        // already submitted.
        config = remoteConfig;
    }
}
