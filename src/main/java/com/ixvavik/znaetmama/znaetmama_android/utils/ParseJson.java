/*
 * Parses a push-message JSON string into four strings: child name, zone, child id and action.
 * ParseJSON must run first, because until then every getter returns null. A key missing from the
 * JSON gives an empty string, and malformed JSON is only logged.
 */
package com.ixvavik.znaetmama.znaetmama_android.utils;

import android.util.Log;

import org.json.JSONObject;

public class ParseJson {

    private static final String TAG = "PushResult";
    private String mNameChild;
    private String mNameZone;
    private String mId;
    private String mAction;

    public String getAction() { return mAction;}

    public String getNameZone() {
        return mNameZone;
    }

    public String getNameChild() {
        return mNameChild;
    }

    public String getIdChild(){
        return mId;
    }

    /**
     * Reuses the same instance: each call overwrites the four fields.
     */
    public void ParseJSON(String json){
        try {
            JSONObject resultObject = new JSONObject(json);
            // Each value is checked with has() first, so a missing key gives "" rather than a
            // JSONException.
            mNameChild = resultObject.has("child_name") ? resultObject.getString("child_name") : "";
            mNameZone = resultObject.has("zone") ? resultObject.getString("zone") : "";
            // getString coerces non-string values, so a numeric "child_id" such as 17 comes back
            // as "17".
            mId =  resultObject.has("child_id") ? resultObject.getString("child_id") : "";
            mAction = resultObject.has("action") ? resultObject.getString("action") : "";
        }
        catch (Exception e){
            // On bad input, fields assigned before the failure keep their new values and the rest
            // keep their previous ones; nothing is thrown to the caller.
            Log.e(TAG, "ParseJSON: " + e.getMessage() );
        }
    }
}
