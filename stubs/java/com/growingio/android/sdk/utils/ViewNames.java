// Stand-in for the analytics SDK's view naming helper (the SDK can't be had): a row label "Class#id: text" for a candidate view.
package com.growingio.android.sdk.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

public class ViewNames {

    public static CharSequence getName(View view) {
        StringBuilder name = new StringBuilder(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                name.append('#').append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
            }
        }
        CharSequence content = com.growingio.android.sdk.util.ViewNames.getViewContent(view);
        if (!TextUtils.isEmpty(content)) {
            name.append(": ").append(content);
        }
        return name;
    }
}
