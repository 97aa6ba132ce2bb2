/*
 * Highlight listener that collapses the main activity's title tab when the highlight is clicked.
 */
package fm.jihua.here.ui.main;

import fm.jihua.here.ui.widget.highlight.HighlightListener;

class MainActivityHighlightCallback implements HighlightListener {
  final MainActivity activity;

  MainActivityHighlightCallback(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override public void onHighlightClick() {
    activity.collapseTitleTab();
  }
}
