/*
 * Click listener that toggles the given ToggleButton on each click.
 */
package fm.jihua.here.ui.widget;

import android.view.View;

class ToggleClickListener implements View.OnClickListener{

    final ToggleButton toggleButton;

    ToggleClickListener(ToggleButton toggleButton){
        this.toggleButton = toggleButton;
    }

    @Override
    public void onClick(View v) {
        toggleButton.toggle();
    }
}
