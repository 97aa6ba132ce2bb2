/*
 * One click listener shared by a flow layout's children: it finds the clicked child's index and
 * reports it to the layout's listener.
 */
package fm.jihua.here.ui.posts.views;

import android.view.View;

class FlowLayoutClickListener implements View.OnClickListener {

    final FlowLayout layout;

    FlowLayoutClickListener(FlowLayout flowLayout) {
        this.layout = flowLayout;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (v == layout.getChildAt(i)) {
                // layout.listener is called without a null check, so it must be set before any
                // child is clicked.
                layout.listener.onIndexSelected(i);
            }
        }
    }
}
