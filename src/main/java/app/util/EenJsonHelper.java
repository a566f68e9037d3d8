/*
 * Reads and writes settings stored as a JSON string whose values sit inside a top-level "een"
 * object. Getters parse the string, read one key from "een" and fall back to a default when
 * anything fails. Setters parse the string, replace one key inside "een" and return the newly
 * serialized string.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializing user settings on the server is done by JsonObject, with a een object on top level.
 * This is a helper to get, put values for this format.
 */
public final class EenJsonHelper {

    public static final String EEN_KEY = "een";
    public static final EenJsonHelper INSTANCE = new EenJsonHelper();

    /**
     * Throws JSONException when the text is not a JSON object or has no "een" object, which is how
     * each caller ends up in its fallback branch.
     */
    private JSONObject parseEenObject(String json) throws JSONException {
        return new JSONObject(json).getJSONObject(EEN_KEY);
    }

    /**
     * Example: {"een":{"k":[1,2]}} with key "k" gives [1, 2].
     */
    public final List<Integer> getIntList(String json, String key) {
        List<Integer> list;
        try {
            JSONArray array = parseEenObject(json).getJSONArray(key);
            list = new ArrayList<>();
            int length = array.length();
            for (int i = 0; i < length; i++) {
                list.add(array.getInt(i));
            }
        } catch (Exception e) {
            // A fresh empty list replaces any partly filled one, so an array with a non-integer
            // element gives an empty list rather than a prefix.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * A missing key, a bad value or bad JSON all give 0, so a stored 0 cannot be told apart from a
     * failure.
     */
    public final int getInt(String json, String key) {
        int value = 0;
        try {
            value = parseEenObject(json).getInt(key);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A missing key or bad JSON gives false, the same result as a stored false.
     */
    public final boolean getBoolean(String json, String key) {
        boolean value = false;
        try {
            value = parseEenObject(json).getBoolean(key);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A missing "een" object is not created; the exception is printed and the input string is
     * returned unchanged.
     */
    public final String putBoolean(String json, String key, boolean value) {
        try {
            JSONObject data = new JSONObject(json);
            data.getJSONObject(EEN_KEY).put(key, value);
            json = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public final String putInt(String json, String key, int value) {
        try {
            JSONObject data = new JSONObject(json);
            data.getJSONObject(EEN_KEY).put(key, value);
            json = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public final String putIntList(String json, String key, List<Integer> list) {
        try {
            JSONObject data = new JSONObject(json);
            // The list is wrapped in a JSONArray, so {"een":{}} with key "k" and [3, 4] becomes
            // {"een":{"k":[3,4]}}.
            data.getJSONObject(EEN_KEY).put(key, new JSONArray(list));
            json = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

}
