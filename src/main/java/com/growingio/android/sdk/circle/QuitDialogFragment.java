/*
 * Shows a titleless two-button dialog whose buttons both dismiss it and then call the shared
 * CircleManager. The positive button calls exitCircle through HideBubbleClickListener, and the
 * negative button calls exitAndClear through QuitClickListener2.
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

import com.growingio.android.sdk.R;

@TargetApi(11)
public class QuitDialogFragment extends DialogFragment {
  private Button positiveButton;
  private Button negativeButton;

  public QuitDialogFragment() {
  }

  void bindViews(View view) {
    positiveButton = (Button) view.findViewById(R.id.btn_positive);
    positiveButton.setText("隐藏悬框");
    positiveButton.setOnClickListener(new HideBubbleClickListener(this));
    negativeButton = (Button) view.findViewById(R.id.btn_negative);
    negativeButton.setText("注销");
    negativeButton.setOnClickListener(new QuitClickListener2(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates without a parent, so the layout_ attributes on the layout's root element are not
    // applied.
    View view = inflater.inflate(R.layout.growing_dialog_quit, null);
    // Requesting no title works here because the dialog's content view is set only after
    // onCreateView returns.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    bindViews(view);
    return view;
  }

  CircleManager getConfig() {
    return CircleManager.getInstance();
  }
}
