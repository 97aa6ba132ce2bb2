/*
 * Holds an element's position, size, target and viewport as strings, and converts them to and from
 * JSON with short keys and to and from a Parcel. The Parcel constructor must read the fields in
 * the same order that writeToParcel writes them.
 */
package com.growingio.android.sdk.circle;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

class ElementLocation implements Parcelable {
  String left;
  String top;
  String width;
  String height;
  String target;
  String viewport;

  public ElementLocation() {
  }

  protected ElementLocation(Parcel in) {
    left = in.readString();
    top = in.readString();
    width = in.readString();
    height = in.readString();
    target = in.readString();
    viewport = in.readString();
  }

  /**
   * Fills the fields in key order x, y, w, h, target, viewport. A missing key throws and stops the
   * fill, which leaves that field and every later one null.
   */
  public static ElementLocation fromJson(JSONObject json) {
    ElementLocation location = new ElementLocation();
    try {
      location.left = json.getString("x");
      location.top = json.getString("y");
      location.width = json.getString("w");
      location.height = json.getString("h");
      location.target = json.getString("target");
      location.viewport = json.getString("viewport");
    } catch (JSONException e) {
      /* nop */
    }
    return location;
  }

  /**
   * Writes keys x, y, w, h, target and viewport. A null field is dropped by JSONObject.put instead
   * of being stored.
   */
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      json.put("x", left);
      json.put("y", top);
      json.put("w", width);
      json.put("h", height);
      json.put("target", target);
      json.put("viewport", viewport);
    } catch (JSONException e) {
    }
    return json;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(left);
    dest.writeString(top);
    dest.writeString(width);
    dest.writeString(height);
    dest.writeString(target);
    dest.writeString(viewport);
  }

  public static final Creator<ElementLocation> CREATOR = new ElementLocationCreator();
}
