/*
 * Walks an activity's view hierarchy against a tree of path rules added as Class[index] strings.
 * Each view is matched first by its class's simple name and then by its index among its siblings,
 * with * as a wildcard at either step. A view whose rule node is marked matched is passed to
 * handleView with that rule's full path. Descent along a branch stops at the first view that
 * matches no rule.
 */
package com.growingio.android.sdk.circle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.ActivityRootProvider;

class ViewTreeWalker {
    private static final ViewTreeWalker instance = new ViewTreeWalker();


    private XPathTree pathRules;

    private ViewTreeWalker() {
        pathRules = new XPathTree();

        initPaths();
    }

    static ViewTreeWalker getInstance() {
        return instance;
    }

    void reset() {

    }

    /**
     * Each segment pairs a class name with a child index, so FrameLayout[1] stands for a
     * FrameLayout at index 1 under its parent.
     */
    private void initPaths() {
        pathRules.addPath("LinearLayout[0]/FrameLayout[1]/FitWindowsLinearLayout[0]/ContentFrameLayout[1]" +
                "/DrawerLayout[0]/NavigationView[1]/NavigationMenuView[0]/NavigationMenuItemView[1]");
    }

    void applyToActivity(Activity activity) {
        // Starts at the root view's first child with index 0, so a rule's first segment, such as
        // LinearLayout[0], describes that child.
        applyToView(ActivityRootProvider.getRootView(activity).getChildAt(0), 0, pathRules.getRoot());
    }

    void applyToView(View view, int index, PathNode parent) {
        String primaryKey = view.getClass().getSimpleName();
        String siblingIndex = String.valueOf(index);

        // The exact class name is tried before the wildcard, so a specific rule takes precedence
        // over * at the same level.
        PathNode peer = parent.getChildren().get(primaryKey);
        if (peer == null) {
            peer = parent.getChildren().get("*");
        }
        if (peer == null) {
            return;
        }
        PathNode current = peer.getChildren().get(siblingIndex);
        if (current == null) {
            current = peer.getChildren().get("*");
        }
        if (current == null) {
            return;
        }

        // 如果当前节点被匹配了，附着当前view
        if (current.isMatched()) {
            handleView(view, current.getFullPath());
        }
        // 如果是ViewGroup，递归访问所有子View
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < count; i++) {
                applyToView(((ViewGroup) view).getChildAt(i), i, current);
            }
        }
    }

    void handleView(View view, String viewPath) {
    }
}
