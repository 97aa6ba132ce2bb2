/*
 * Click listener that passes its fixed index to the ActionSheet's listener.
 */
package fm.jihua.here.ui.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener{

    final ActionSheet owner;
    final int index;

    TabClickListener(ActionSheet owner, int index){
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // With no listener set the click is ignored, and the sheet is not dismissed here.
        if (owner.listener != null) {
            owner.listener.onIndexSelected(index);
        }
    }
}
