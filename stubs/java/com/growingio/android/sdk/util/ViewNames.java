// Stand-in for the analytics SDK's view helper (the SDK can't be had): a view's text or content description, and its xpath index (the adapter position inside an AdapterView, else the child index).
package com.growingio.android.sdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

public class ViewNames {

    public static String getViewContent(View view) {
        CharSequence content = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return content == null ? "" : content.toString();
    }

    public static int getChildIndex(ViewGroup parent, View child, int index) {
        if (parent instanceof AdapterView) {
            return ((AdapterView) parent).getPositionForView(child);
        }
        return index;
    }
}
