/*
 * Turns a JSON request description (path, params, headers, and for uploads multipartParams) into
 * an OkHttp request and enqueues it. Each public method builds the URL with buildUrl, adds headers
 * and a signature with buildRequest, sets the method and body, and passes the request to execute.
 * Relative paths go to the configured endpoint under v2 with commonParams appended, so
 * commonParams must be injected first. Absolute http or https URLs are used as given and are not
 * signed.
 */
package fm.jihua.here.http;

import android.net.Uri;
import android.util.Base64;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import fm.jihua.here.utils.FileUtils;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.NUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonRequestSender {
    private static final String TAG = JsonRequestSender.class.getName();

    /**
     * Set by JsonRequestSenderMembersInjector, not by this class; buildUrl reads it for every
     * relative path.
     */
    CommonParams commonParams;

    private OkHttpClient httpClient = new OkHttpClient();

    public void postMultipart(JSONObject data, Callback callback) {
        // Form fields travel in the body, so the URL carries no caller query parameters, only the
        // common ones for relative paths.
        String path = data.optString("path");
        String url = buildUrl(path, null);
        MultipartBuilder multipartBuilder = new MultipartBuilder();
        multipartBuilder.type(MultipartBuilder.FORM);
        StringBuilder text = new StringBuilder();
        JSONObject params = data.optJSONObject("params");
        // Starts with an empty name prefix. addFormParts builds bracketed names in this one shared
        // StringBuilder and trims it back after each key.
        addFormParts(params, text, multipartBuilder);
        JSONArray multipartParams = data.optJSONArray("multipartParams");
        if (multipartParams != null && multipartParams.length() > 0) {
            for (int i=0; i<multipartParams.length(); i++) {
                // Entries that are not objects are skipped. Each object gives the form field name,
                // a file name (which also picks the MIME type) and the content as Base64.
                JSONObject fileData = multipartParams.optJSONObject(i);
                if (fileData != null) {
                    String name = fileData.optString("name");
                    String fileName = fileData.optString("fileName");
                    String base64 = fileData.optString("base64");
                    String mime = FileUtils.getMimeType(fileName);
                    MediaType mediaType = MediaType.parse(mime);
                    // Invalid Base64 makes decode throw IllegalArgumentException, which propagates
                    // out of postMultipart.
                    byte[] fileBytes = Base64.decode(base64, Base64.DEFAULT);
                    multipartBuilder.addPart(
                            Headers.of("Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"",
                                    "Content-Transfer-Encoding", "binary"),
                            RequestBody.create(mediaType, fileBytes));
                }
            }
        }
        Request.Builder builder = buildRequest(path, url, data.optJSONObject("headers"));

        builder.post(multipartBuilder.build());
        builder.url(url);
        execute(builder.build(), callback);
    }

    private Headers formDataHeaders(String name, String transferEncoding) {
        return Headers.of(
                "Content-Disposition", "form-data; name=\"" + name + "\"",
                "Content-Transfer-Encoding", transferEncoding);
    }

    // Nested objects become form fields named like key[child][grandchild].
    private void addFormParts(JSONObject obj, StringBuilder nameBuilder, MultipartBuilder builder1) {
        Iterator<String> iter = obj.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            // At the top level the key is the name as it stands; below that it is wrapped in
            // brackets. For example, {"user":{"name":"a"}} gives one part named user[name] with
            // value a.
            if (nameBuilder.length() == 0) {
                nameBuilder.append(key);
            } else {
                nameBuilder.append("[").append(key).append(']');
            }

            // Objects recurse with the longer prefix. Any other value, arrays and numbers
            // included, is sent as its string form in a text/plain part.
            JSONObject childObj = obj.optJSONObject(key);
            if (childObj != null) {
                addFormParts(childObj, nameBuilder, builder1);
            } else {
                String val = obj.optString(key);
                Logger.logTagged(TAG, nameBuilder.toString() + " = " + val);
                builder1.addPart(formDataHeaders(nameBuilder.toString(), "binary"), RequestBody.create(MediaType.parse("text/plain"), val));
            }
            // Removes the segment just added. For user[name] the last "[" is at index 4, which
            // leaves user. At the top level there is no "[", so the builder is cleared, and each
            // sibling key starts again from its parent's prefix.
            int segmentStart = nameBuilder.lastIndexOf("[");
            nameBuilder.delete(segmentStart < 0 ? 0 : segmentStart, nameBuilder.length());

        }
    }

    public void sendDelete(JSONObject data, Callback callback) {
        String path = data.optString("path");
        // DELETE carries its params in the query string, so the signature covers them.
        String url = buildUrl(path, data.optJSONObject("params"));
        Request.Builder builder = buildRequest(path, url, data.optJSONObject("headers"));

        builder.delete();
        execute(builder.build(), callback);
    }

    public void sendJson(boolean isPost, JSONObject data, Callback callback) {
        String path = data.optString("path");
        // Caller params are serialized as the JSON body instead of going into the URL.
        String url = buildUrl(path, null);
        Request.Builder builder = buildRequest(path, url, data.optJSONObject("headers"));
        // Without params the body is an empty string, still typed application/json.
        String payload = "";
        JSONObject params = data.optJSONObject("params");
        if (params != null) {
            payload = params.toString();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), payload);
        // Only POST and PUT are reachable here: false means PUT.
        if (isPost) {
            builder.post(body);
        } else {
            builder.put(body);
        }
        execute(builder.build(), callback);
    }

    public void sendGet(JSONObject data, Callback callback) {
        String path = data.optString("path");
        // Like DELETE, GET sends params as query parameters.
        String url = buildUrl(path, data.optJSONObject("params"));
        Request.Builder builder = buildRequest(path, url, data.optJSONObject("headers"));
        builder.get();
        execute(builder.build(), callback);
    }

    private String buildUrl(String path, JSONObject queryParams) {
        Uri.Builder builder = new Uri.Builder();
        // For an absolute URL only the scheme, authority and path are copied, and no common
        // parameters are added.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Uri uri = Uri.parse(path);
            builder.scheme(uri.getScheme());
            builder.authority(uri.getAuthority());
            builder.appendEncodedPath(uri.getPath());
        } else {
            // The host comes from the here.api.endpoint system property, with a built-in default
            // when the property is unset; only its scheme and authority are used.
            Uri endpoint = Uri.parse(System.getProperty("here.api.endpoint", "https://api.example"));
            builder.scheme(endpoint.getScheme());
            builder.encodedAuthority(endpoint.getEncodedAuthority());
            // Every relative path goes under v2. A leading slash is dropped, so "/posts" and
            // "posts" both end in v2/posts.
            builder.appendEncodedPath("v2");
            if (path.startsWith("/"))
                builder.appendEncodedPath(path.substring(1));
            else
                builder.appendEncodedPath(path);
            // Common parameters come before caller parameters. For example, path "posts" with
            // params {page:2} ends with the common parameters followed by &page=2.
            Map<String, String> commonQueryParams = commonParams.buildParams();
            for (Map.Entry<String, String> entry : commonQueryParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        if (queryParams != null && queryParams.length() > 0) {
            Iterator<String> iter = queryParams.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // optString turns non-string values into text, so a nested object becomes its JSON
                // text inside one parameter.
                builder.appendQueryParameter(key, queryParams.optString(key));
            }
        }
        return builder.build().toString();
    }

    private Request.Builder buildRequest(String path, String url, JSONObject headers) {
        Request.Builder builder = new Request.Builder();
        // addHeader appends, so a caller header named signature would be sent alongside the
        // computed one.
        builder.url(url);
        if (headers != null) {
            Iterator<String> iter = headers.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                builder.addHeader(key, headers.optString(key));
            }
        }
        // Only requests to the configured endpoint are signed, and NUtils.sign receives the
        // complete URL, query included.
        if (!path.startsWith("http://") && !path.startsWith("https://")){
            builder.addHeader("signature", NUtils.sign(url));
        }
        return builder;
    }

    private void execute(Request request, Callback callback) {
        // enqueue returns at once, and OkHttp reports the outcome to callback on one of its own
        // threads.
        Call call = httpClient.newCall(request);
        call.enqueue(callback);
    }
}
