package com.utilities;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends one request and parses the reply as a JSON object.
 */
public class JSONParser {

    /**
     * Sends params form-encoded in the body of a POST, the one method that the callers use.
     * Returns null when the request or the parse fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(url);
            httppost.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = httpclient.execute(httppost);
            String json = EntityUtils.toString(response.getEntity(), "UTF-8");
            return new JSONObject(json);
        } catch (Exception e) {
            Log.e("JSONParser", "request to " + url + " failed: " + e);
            return null;
        }
    }
}
