/*
 * Runs the in-app circling session as one shared instance. It follows activity lifecycle callbacks
 * to track the resumed activity and registers a shake listener that opens the dialog flow. It also
 * keeps a draggable tip view on screen while circling is on. showTagDialog steps through login,
 * event loading and mode choice, and setMode switches between the app, web and hotspot modes. In
 * web mode it opens a socket and hands itself to the activity's root provider as the interval
 * source, so PollTask can push screenshots. The listeners and dialogs in this package read
 * activity, suspended, modeChooser, quitConfirmDialog and webClient directly; activity is set on
 * resume and cleared on pause.
 */
package com.growingio.android.sdk.circle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.growingio.android.sdk.collection.ActivityRootProvider;
import com.growingio.android.sdk.collection.CollectionManager;
import com.growingio.android.sdk.collection.IntervalTaskProvider;
import com.growingio.android.sdk.collection.SdkSettings;

import java.net.URISyntaxException;

@TargetApi(15)
public class CircleManager implements Application.ActivityLifecycleCallbacks, LoginCallback, IntervalTaskProvider {
  static final Object lock = new Object();
  private final static Object instanceLock = new Object();
  private static CircleManager instance;
  /**
   * Resumed activity, or null after onActivityPaused; ShakeListener checks it before opening any
   * dialog.
   */
  Activity activity;
  /**
   * Root provider of the current activity, reassigned by showTip and the interval task methods;
   * hideTip removes the tip through it.
   */
  private ActivityRootProvider timer;
  private SensorManager sensorManager;
  private DraggableTipView tipView;
  private LoginDialogFragment tagDialog;
  CircleModeDialog modeChooser;
  QuitDialogFragment quitConfirmDialog;
  /**
   * While true, ShakeListener ignores every shake.
   */
  boolean suspended = false;
  /**
   * Set by CircleModeReceiver and consumed once in onActivityResumed to open the dialog flow.
   */
  private boolean pendingShow = false;
  private String tipText = "APP";
  private boolean circling = false;
  private int mode;
  private SensorEventListener shakeListener;
  WebCircleSocket webClient;
  /**
   * Given to the root provider through getIntervalTask while web mode is active.
   */
  Runnable intervalTask = new PollTask(this);

  private CircleManager() {
    // Created once so registerSensor and unregisterSensor always pass the same listener instance.
    shakeListener = new ShakeListener(this);
  }

  /**
   * Lazily creates the single shared instance under instanceLock.
   */
  public static CircleManager getInstance() {
    synchronized (instanceLock) {
      if (instance == null) {
        instance = new CircleManager();
      }
    }

    return instance;
  }

  /**
   * Adds a 150x150 tip at the margins saved by hideTip; it does nothing while a tip exists, so
   * repeated calls from resume and showTagDialog add only one view.
   */
  private void showTip() {
    if (tipView == null) {
      timer = ActivityRootProvider.forActivity(activity);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(150, 150);
      Point tipLocation = getSettings().getTipLocation();
      params.setMargins(tipLocation.x, tipLocation.y, 0, 0);
      params.gravity = Gravity.TOP;
      tipView = new DraggableTipView(activity);
      tipView.setAlpha(0.8f);
      tipView.setTip(tipText);
      timer.addView(tipView, params);
      tipView.setLayoutParams(params);
    }
  }

  /**
   * Saves the tip's current margins to settings before removing it, so the next showTip puts it
   * back at the same spot.
   */
  private void hideTip() {
    if (tipView != null) {
      ViewGroup.MarginLayoutParams tipParams = (ViewGroup.MarginLayoutParams) tipView.getLayoutParams();
      Point tipLocation = new Point();
      tipLocation.x = tipParams.leftMargin;
      tipLocation.y = tipParams.topMargin;
      getSettings().saveTipLocation(tipLocation.x, tipLocation.y);
      timer.removeView(tipView);
      tipView = null;
    }
  }

  private void registerSensor() {
    if (sensorManager != null) {
      // 3 is SensorManager.SENSOR_DELAY_NORMAL.
      sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), 3);
    }
  }

  private void unregisterSensor() {
    if (sensorManager != null) {
      sensorManager.unregisterListener(shakeListener);
    }
  }

  @Override
  public void onLoginSuccess() {
    tagDialog = null;
    showTagDialog();
  }

  // mode: 0 = app, 1 = web, 2 = hotspot
  void setMode(int mode) {
    // Work happens only on a real change; for example, switching from 1 to 0 disconnects the
    // socket, stops polling and resets the view walker.
    if (this.mode != mode) {
      int previousMode = this.mode;
      this.mode = mode;
      if (mode == 1) {
        try {
          this.webClient = new WebCircleSocket(CollectionManager.getInstance().getProjectName());
        } catch (URISyntaxException ex) {
          // If the socket URI cannot be built, the old mode is restored and nothing else changes.
          this.mode = previousMode;
          return;
        }
        this.webClient.connectSocket();
        Toast.makeText(activity, "开始WEB圈选", Toast.LENGTH_SHORT).show();
        // Polling starts right after connectSocket; PollTask still sends nothing until the socket
        // reports ready.
        startIntervalTask();
        tipText = "WEB";
      } else {
        if (this.webClient != null) {
          this.webClient.disconnectSocket();
          this.webClient = null;
        }

        stopIntervalTask();
      }

      if (mode == 2) {
        // Hotspot mode applies the view walker to the current activity; any other mode resets it.
        ViewTreeWalker.getInstance().applyToActivity(activity);
        tipText = "热点";
      } else {
        ViewTreeWalker.getInstance().reset();
      }

      if (mode == 0 && tipView != null) {
        tipText = "APP";
      }
      if (tipView != null) tipView.setTip(tipText);
    }
  }

  public void setPendingShow(boolean pendingShow) {
    this.pendingShow = pendingShow;
  }

  public int getMode() {
    return mode;
  }

  void setSuspended(boolean suspended) {
    this.suspended = suspended;
  }

  public void setCircling(boolean circling) {
    this.circling = circling;
  }

  boolean isAppMode() {
    return mode == 0;
  }

  boolean isWebMode() {
    return mode == 1;
  }

  public boolean isCircling() {
    return circling;
  }

  SdkSettings getSettings() {
    return SdkSettings.getInstance();
  }

  LoginApi getTagStore() {
    return LoginApi.getInstance();
  }

  EventManager getTagLoader() {
    return EventManager.getInstance();
  }

  /**
   * Advances the circling flow one step per call. Without a token it shows login; once events are
   * loaded it shows the mode chooser; otherwise it shows a progress dialog and starts loading, and
   * does nothing while a load is already under way. The isAdded checks stop repeated shakes from
   * stacking duplicate dialogs.
   */
  public void showTagDialog() {
    setCircling(true);
    showTip();
    if (getTagStore().getToken().isEmpty()) {
      if (tagDialog == null || !tagDialog.isAdded()) {
        tagDialog = new LoginDialogFragment();
        tagDialog.show(activity.getFragmentManager(), tagDialog.getClass().getSimpleName());
      }
    } else if (getTagLoader().isLoaded()) {
      if (modeChooser == null || !modeChooser.isAdded()) {
        modeChooser = new CircleModeDialog();
        modeChooser.show(activity.getFragmentManager(), CircleModeDialog.class.getCanonicalName());
      }
    } else if (!getTagLoader().isLoading()) {
      final ProgressDialog progress = new ProgressDialog(activity);
      // The listener is set before loadEvents, so completion reruns this method, which then
      // reaches the mode chooser.
      getTagLoader().setListener(new DismissTagDialogCallback(this, progress));

      // 1 is Window.FEATURE_NO_TITLE.
      progress.requestWindowFeature(1);
      progress.setMessage("正在加载历史标签");
      progress.show();
      getTagLoader().loadEvents();
    }
  }

  void showTipDialog() {
    if (quitConfirmDialog == null || !quitConfirmDialog.isAdded()) {
      quitConfirmDialog = new QuitDialogFragment();
      quitConfirmDialog.show(activity.getFragmentManager(), QuitDialogFragment.class.getSimpleName());
    }
  }

  void exitCircle() {
    setCircling(false);
    hideTip();
  }

  /**
   * Clearing the token makes the next showTagDialog start again at login.
   */
  void exitAndClear() {
    exitCircle();
    getTagStore().clearToken();
  }

  void startIntervalTask() {
    // Looks up the provider for the current activity on every call, because the activity changes
    // across resumes.
    timer = ActivityRootProvider.forActivity(activity);
    timer.setIntervalTask(this);
  }

  void stopIntervalTask() {
    timer = ActivityRootProvider.forActivity(activity);
    timer.setIntervalTask(null);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
    unregisterSensor();
    hideTip();
    stopIntervalTask();
    this.activity = null;
    if (tagDialog != null) {
      tagDialog.dismiss();
      tagDialog = null;
    }
    if (modeChooser != null) {
      modeChooser.dismiss();
      modeChooser = null;
    }
    if (quitConfirmDialog != null) {
      quitConfirmDialog.dismiss();
      quitConfirmDialog = null;
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // Rebuilds per-activity state. The sensor manager is fetched once and reused, and the tip and
    // polling come back if circling or in web mode. A pending show from CircleModeReceiver is
    // posted to the UI thread and cleared, so it fires only once.
    this.activity = activity;
    ScreenshotUtil.init(this.activity);
    if (sensorManager == null) {
      sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }
    registerSensor();
    if (isCircling()) {
      showTip();
    }
    if (isWebMode()) {
      startIntervalTask();
    }
    if (pendingShow) {
      pendingShow = false;
      this.activity.runOnUiThread(new ShowTagDialogTask(this));
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public boolean isEnabled() {
    return true;
  }


  @Override
  public Runnable getIntervalTask() {
    return intervalTask;
  }
}
