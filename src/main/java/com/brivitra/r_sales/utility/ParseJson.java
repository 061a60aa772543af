/*
 * Finds a key anywhere in a JSON tree and returns its value as a string, or an empty string when
 * there is no match. getValue checks the top level first, then walks the keys in the order keys()
 * yields them, recursing into nested objects and array elements and returning the first non-empty
 * result; parseObject logs and stringifies the value found.
 */
package com.brivitra.r_sales.utility;

import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {
    public static String log = "ParseDynamicJson";

    // Returns the value for the key, searching nested objects when it is not at the top level
    public static String getValue(JSONObject jsonObject, String key){
        String value = "";
        boolean isKeyExist = false;
        if(jsonObject.has(key)) isKeyExist = true;
        try {
            if (isKeyExist) return parseObject(jsonObject,key);
            Iterator<String> iterator = jsonObject.keys();while(iterator.hasNext()) {
                String currentKey = iterator.next();
                try {
                if (jsonObject.get(currentKey) instanceof JSONObject) {
                    if (!isKeyExist) {
                        String nestedValue = getValue(jsonObject.getJSONObject(currentKey), key);
                        // An empty nested result counts as a miss, so a match whose value is an
                        // empty string is passed over.
                        if (!nestedValue.isEmpty()) return nestedValue;
                        continue;
                    }
                }
                if (jsonObject.get(currentKey) instanceof JSONArray) {
                        JSONArray jsonArray = jsonObject.getJSONArray(currentKey);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is serialized and parsed again. An element that is not
                            // an object throws here, and the catch below then skips the rest of
                            // this array and moves on to the next key.
                            JSONObject targetJsonObject = new JSONObject(jsonArray.get(i).toString());
                            if (!isKeyExist) {
                                String nestedValue = getValue(targetJsonObject, key);
                                if (!nestedValue.isEmpty()) return nestedValue;
                            }
                        }
                    }
                } catch (Exception e){e.printStackTrace(); }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
    public static String parseObject(JSONObject jsonObject,String key) throws JSONException {
        Log.d(log,jsonObject.get(key).toString());
        return jsonObject.get(key).toString();
    }
}
