/*
 * Holds the description of one circled element and converts it to and from JSON.
 */
package com.growingio.android.sdk.circle;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ElementConfig {
  String domain;
  String xpath;
  String path;
  String content;

  ElementConfig() {
  }

  public static ElementConfig fromJson(JSONObject json) {
    ElementConfig tag = new ElementConfig();
    try {
      // domain is required: if it is missing, getString throws and the returned config keeps all
      // fields null; the other keys fall back to empty strings.
      tag.domain = json.getString("domain");
      tag.xpath = json.optString("xpath");
      tag.path = json.optString("path");
      tag.content = json.optString("content");
    } catch (JSONException e) {
    }
    return tag;
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("domain", domain);
      json.put("path", path);
      // Empty xpath and content are left out, so an empty string from fromJson is not written back
      // as a key.
      if (!TextUtils.isEmpty(xpath)) {
        json.put("xpath", xpath);
      }
      if (!TextUtils.isEmpty(content)) {
        json.put("content", content);
      }
    } catch (JSONException e) {
    }

    return json;
  }
}
