/*
 * Click listener that closes the given ActionSheet when its view is clicked.
 */
package fm.jihua.here.ui.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ActionSheet owner;

    DismissClickListener(ActionSheet owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
