/*
 * Holds one circle event definition, read from a server JSON object or built locally, and turns it
 * back into JSON. attrs describes the element or page the event was taken from, and filter is its
 * matching rule; setContent may only edit the filter of "elem" events. toJsonString writes every
 * field except screenshot, while toString also writes screenshot, using an empty object when it is
 * null.
 */
package com.growingio.android.sdk.circle;

import org.json.JSONException;
import org.json.JSONObject;

class CircleEvent {

    String id;
    String name;
    String eventType;
    String platform;
    ElementConfig attrs;
    ElementConfig filter;
    ElementLocation screenshot;
    String comment;

    CircleEvent(){

    }

    /**
     * Reads the keys in order, so the first missing or mistyped key stops parsing: earlier fields
     * keep their values and later ones stay null. comment is never read here.
     */
    CircleEvent(JSONObject json){
        try {
            id = json.getString("id");
            name = json.getString("name");
            eventType = json.getString("eventType");
            platform = json.getString("platform");
            attrs = ElementConfig.fromJson(json.getJSONObject("attrs"));
            filter = ElementConfig.fromJson(json.getJSONObject("filter"));
            screenshot = ElementLocation.fromJson(json.getJSONObject("screenshot"));
        } catch (JSONException e) {
            // ignore invalid json
        }
    }

    /**
     * attrs and filter must be non-null, since their toJson is called without a check.
     */
    public String toJsonString(){
        JSONObject json = new JSONObject();
        try {
            json.put("id",this.id);
            json.put("name",this.name);
            json.put("eventType",this.eventType);
            json.put("platform",this.platform);
            json.put("attrs",this.attrs.toJson());
            json.put("filter",this.filter.toJson());
            json.put("comment",this.comment);
        } catch (JSONException e) {
            // ignore invalid json
        }

        return json.toString();
    }

    void setScreenshot(ElementLocation location){
        this.screenshot = location;
    }

    void setName(String name){
        this.name = name;
    }

    /**
     * eventType must already be set; any type other than "elem", for example "page", throws
     * UnsupportedOperationException.
     */
    void setContent(String content){
        if(this.eventType.equals("elem")){
            this.filter.content = content;
        }else {
            throw new UnsupportedOperationException("only the elem can change the content");
        }
    }

    public void setComment(String comment){
        this.comment = comment;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id",this.id);
            json.put("name",this.name);
            json.put("eventType",this.eventType);
            json.put("platform",this.platform);
            json.put("attrs",this.attrs.toJson());
            json.put("filter",this.filter.toJson());
            json.put("comment",this.comment);
            JSONObject nullObject = new JSONObject();
            json.put("screenshot",this.screenshot != null ? this.screenshot.toJson() : nullObject);
        } catch (JSONException e) {

        }
        return json.toString();
    }
}
