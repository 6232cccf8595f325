// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the values come from
// one small JSON file on the class path (stubs/remote-config.json); a key the file lacks gives the
// SDK's default for its type (0, false).
package com.google.firebase.remoteconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final String VALUES_RESOURCE = "remote-config.json";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> values;

    FirebaseRemoteConfig(Map<String, String> values) {
        this.values = values;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(readValues());
        }
        return instance;
    }

    public long getLong(String key) {
        String value = values.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public boolean getBoolean(String key) {
        String value = values.get(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        // The SDK's reading of a boolean value.
        return value.trim().toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    /**
     * Unlike the SDK, which fetches values from the server, this reads the class-path file once,
     * on the first getInstance. With no file, only the defaults apply. A malformed file, or a
     * nested object or array value, throws IllegalStateException.
     */
    private static Map<String, String> readValues() {
        Map<String, String> result = new HashMap<>();
        InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(VALUES_RESOURCE);
        if (in == null) {
            System.out.println("[stand-in Remote Config] no " + VALUES_RESOURCE + " on the class path: defaults only");
            return result;
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                result.put(entry.getKey(), entry.getValue().getAsString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("unreadable " + VALUES_RESOURCE, e);
        }
        return result;
    }
}
