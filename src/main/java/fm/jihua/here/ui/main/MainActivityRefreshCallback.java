/*
 * Key-location selection listener that collapses the main activity's title tab when a bind is
 * requested.
 */
package fm.jihua.here.ui.main;

class MainActivityRefreshCallback implements KeyLocationSelectListener {
  final MainActivity activity;

  MainActivityRefreshCallback(MainActivity pActivity) {
    activity = pActivity;
  }

  @Override
  public void onBindRequested() {
    activity.collapseTitleTab();
  }
}
