/*
 * Shows the circle mode chooser. Tabs record a pending mode in selectedMode through
 * TabCheckedListener, the confirm button applies it to CircleManager, cancel just closes the
 * dialog, and the quit link opens the quit confirmation. The tab checked first follows the
 * manager's current mode.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.R;

@TargetApi(11)
public class CircleModeDialog extends DialogFragment {
  /**
   * Mode picked by the tabs (0, 1 or 2); ConfirmClickListener reads it.
   */
  int selectedMode;
  RadioGroup tabGroup;
  LinearLayout appPanel;
  LinearLayout webPanel;
  LinearLayout hotspotPanel;
  protected Button confirmButton;

  CircleManager getCircleManager() {
    return CircleManager.getInstance();
  }

  void initTabs(View view) {
    this.tabGroup = (RadioGroup) view.findViewById(R.id.rg_tab);
    this.appPanel = (LinearLayout) view.findViewById(R.id.ll_app);
    this.webPanel = (LinearLayout) view.findViewById(R.id.ll_web);
    this.hotspotPanel = (LinearLayout) view.findViewById(R.id.ll_hotspot);
    ((TextView) view.findViewById(R.id.tv_version)).setText("当前版本: 0.6.3-1512031631");
    ((TextView) view.findViewById(R.id.tv_quit)).setOnClickListener(new QuitClickListener(this));

    this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
    // Hotspot mode (2) and any other value open on the app tab.
    switch (getCircleManager().getMode()) {
      case 0:
        this.tabGroup.check(R.id.rb_app);
        break;
      case 1:
        this.tabGroup.check(R.id.rb_web);
        break;
      default:
        this.tabGroup.check(R.id.rb_app);
        break;
    }
  }

  void initButtons(View view) {
    this.confirmButton = (Button) view.findViewById(R.id.btn_positive);
    this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    view.findViewById(R.id.btn_negative).setOnClickListener(new CancelClickListener(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The title bar is removed before the content view is inflated.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(R.layout.growing_dialog_circle_mode_chooser, null);
    // initButtons must run before initTabs, because checking a tab invokes TabCheckedListener,
    // which calls setEnabled on confirmButton.
    initButtons(view);
    initTabs(view);
    return view;
  }
}
