/*
 * Base for row holders: bind lets ButterKnife fill a subclass's annotated fields from the row
 * view.
 */
package fm.jihua.here.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {

    public void bind(View view) {
        ButterKnife.bind(this, view);
    }

}
