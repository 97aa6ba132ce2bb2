/*
 * Builds the screenshot payload for an activity held by a weak reference: the captured image as
 * Base64, the scaled target size, and an "impress" array describing visible views. collectViews
 * walks the view tree depth first from the first child of the decor view and gives each view a
 * path such as "MainWindow/LinearLayout[0]/TextView[2]". describeView turns one view into a JSON
 * object with its path, class name, scaled rectangle, text, resource entry name and image source.
 * If the activity has been garbage collected, getScreenshotData returns an empty object.
 */
package com.growingio.android.sdk.circle;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import com.growingio.android.sdk.websocket.util.Base64Util;
import com.growingio.android.sdk.utils.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotInfo {
    private final String tag = "Analytics.ScreenshotInfo";

    /**
     * Weak, so a pending screenshot does not keep a finished activity alive.
     */
    private WeakReference activityRef = null;

    public ScreenshotInfo(Activity activity){
        activityRef = new WeakReference(activity);
    }

    private JSONArray collectImpressions(Activity activity){
        JSONArray impresses = new JSONArray();
        String path = "MainWindow";
        // Casts the root view and its first child to ViewGroup, so both must be ViewGroups.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        ViewGroup mainLayout = (ViewGroup) decorView.getChildAt(0);
        collectViews(mainLayout,path,activity,impresses);
        return impresses;
    }

    /**
     * Uses short keys: x is the path, n the class name, l/t/w/h the rectangle, v the text, en the
     * resource entry name and ep the image sources. Returns null when a JSON put fails.
     */
    private JSONObject describeView(String path,View view,Activity activity){
        JSONObject viewObject = new JSONObject();
        try {
            String viewName = view.getClass().getSimpleName();
            viewObject.put("x", path);
            viewObject.put("n",viewName);
            // get view rect
            Rect rect = new Rect();
            // Fills rect with the part of the view visible on screen, in screen pixels.
            view.getGlobalVisibleRect(rect);
            double scale = ScreenshotUtil.getScale();
            viewObject.put("l",rect.left*scale);
            // Moves the top up by the status bar height and then scales it; for example, a top of
            // 300, a bar of 75 and a scale of 0.5 give 112.5.
            viewObject.put("t",(rect.top-ScreenshotUtil.getStatusBarHeight())*scale);
            int width = rect.width();
            int height = rect.height();
            viewObject.put("w",width*scale);
            viewObject.put("h",height*scale);
            // get content
            String content = null;
            if(view instanceof TextView){
                CharSequence titleSeq = ((TextView) view).getText();
                if(!TextUtils.isEmpty(titleSeq)){
                    content = titleSeq.toString();
                    // Cuts text to 50 characters; a text of exactly 50 also goes through substring
                    // and is unchanged.
                    if(content.length() >= 50){
                        content = content.substring(0,50);
                    }
                }
            }else{
                // Views that are not TextViews fall back to their content description, also cut to
                // 50 characters.
                CharSequence contentDesc = view.getContentDescription();
                if(contentDesc != null){
                    content = contentDesc.toString();
                    if(content.length()>50){
                        content = content.substring(0,50);
                    }
                }else{
                    content = null;
                }
            }
            if(!TextUtils.isEmpty(content)){
                viewObject.put("v",content);
            }
            // get resource id
            int id = view.getId();
            // A view without an id, or whose id has no resource entry, gets no "en" key.
            if(id != View.NO_ID){
                try{
                    String idName = activity.getResources().getResourceEntryName(id);
                    if(!TextUtils.isEmpty(idName)){
                        viewObject.put("en",idName);
                    }
                }catch (Resources.NotFoundException e){

                }
            }
            // get image resource name
            if(view instanceof ImageView){
                try {
                    String imgUrl = null;
                    // Reads private ImageView fields by reflection: mUri first, then mResource
                    // when no URI is set, with a resource id of 0 meaning none. If a field is
                    // absent, the error is logged and no "ep" key is added.
                    Field field = ImageView.class.getDeclaredField("mUri");
                    field.setAccessible(true);
                    Uri imgUri = (Uri)field.get(view);
                    if(imgUri == null){
                        field = ImageView.class.getDeclaredField("mResource");
                        field.setAccessible(true);
                        Integer imgIdInt = field.getInt(view);
                        if(imgIdInt != 0){
                            imgUrl = activity.getResources().getResourceEntryName(imgIdInt);
                        }
                    }else {
                        imgUrl = imgUri.toString();
                    }
                    if(!TextUtils.isEmpty(imgUrl)){
                        JSONObject imgUrlObj = new JSONObject();
                        imgUrlObj.put("src",imgUrl);
                        JSONArray imgUrlArr = new JSONArray();
                        imgUrlArr.put(imgUrlObj);
                        viewObject.put("ep",imgUrlArr);
                    }
                } catch (NoSuchFieldException e) {
                    Logger.log(tag,"get image uri error",e);
                } catch (IllegalAccessException e) {
                    Logger.log(tag,"get image uri error",e);
                }
            }
        } catch (JSONException e) {
            Logger.log(tag,"generate impress view error",e);
            viewObject = null;
        }
        return viewObject;
    }

    private void collectViews(View view,String path,Activity activity,JSONArray viewArray){
        // Describes only visible views of nonzero size, but walks children either way, so a
        // visible child under a hidden or zero-sized parent is still collected.
        if(view.getVisibility() == View.VISIBLE && view.getHeight() > 0 && view.getWidth() > 0){
            JSONObject describe = describeView(path,view,activity);
            if(describe != null){
                viewArray.put(describeView(path,view,activity));
            }
        }
        if(view instanceof ViewGroup){
            ViewGroup group = (ViewGroup) view;
            for(int i=0;i<group.getChildCount();i++){
                View v = group.getChildAt(i);
                // Each child path adds the child's class name and its index under the parent in
                // brackets, so siblings of the same class stay distinct.
                StringBuilder builder = new StringBuilder();
                builder.append(path);
                builder.append("/");
                builder.append(v.getClass().getSimpleName());
                builder.append("[");
                builder.append(String.valueOf(i));
                builder.append("]");
                String oldPath = builder.toString();
                collectViews(v,oldPath,activity,viewArray);
            }
        }
    }

    public JSONObject getScreenshotData(){
        Activity activity = (Activity) activityRef.get();
        JSONObject json = new JSONObject();
        if(activity != null){
            // If encoding throws IOException, the keys already put (title, page, sw, sh) remain,
            // and screenshot and impress are missing.
            byte[] imgBytes = ScreenshotUtil.captureActivity(activity);
            try {
                json.put("title",activity.getTitle());
                json.put("page",activity.getClass().getSimpleName());
                json.put("sw",ScreenshotUtil.getTargetWidth());
                json.put("sh",ScreenshotUtil.getTargetHeight());
                json.put("screenshot",Base64Util.encode(imgBytes,0));
                json.put("impress",collectImpressions(activity));
            } catch (JSONException e) {
                Logger.log(tag,"gen screenshot data error",e);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.log(tag,"gen screenshot data error",e);
            }
        }
        return json;
    }
}
