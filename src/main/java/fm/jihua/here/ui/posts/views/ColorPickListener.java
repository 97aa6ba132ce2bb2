/*
 * Turns a tapped index in the color dialog's grid into an action. Index 0 clears the color, index
 * colors.size() + 1 opens the color store through Navigator, and any other index picks a color.
 */
package fm.jihua.here.ui.posts.views;

import fm.jihua.here.utils.Navigator;

class ColorPickListener implements OnIndexSelectedListener {
    final UserNameEditView view;

    ColorPickListener(UserNameEditView view) {
        this.view = view;
    }

    @Override
    public void onIndexSelected(int index) {
        if (index == 0) {
            view.setColor(null);
            view.colorDialog.cancel();
        } else if (index == view.colors.size() + 1) {
            Navigator.openRoute(view.getContext(), "http://h5.store.example/store_v1/?tab=colors");
        } else {
            // The index is shifted by one because slot 0 is the no-color entry. With three colors,
            // index 2 picks colors.get(1), and index 4 opens the store instead.
            view.setColor(view.colors.get(index - 1));
            view.colorDialog.cancel();
        }
    }
}
