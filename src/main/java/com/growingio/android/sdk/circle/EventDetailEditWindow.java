/*
 * A popup for defining an element or page event, either listing candidate views or editing one.
 * The constructor inflates the layout, binds views, runs setupContent and then configureWindow,
 * and the caller must still show it. In "elem" mode, several (path, view) pairs are listed by
 * screenshot and EventItemClickListener opens the editor for one. A single pair, or "page" mode
 * with the decor view, opens the editor at once. openEditor captures the target and starts
 * EventListLoadTask, whose result reaches loadChartData. The save button runs saveEvent, and its
 * EventSaveTask reports back through onSaveResult.
 */
package com.growingio.android.sdk.circle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.R;
import com.growingio.android.sdk.charting.charts.LineChart;
import com.growingio.android.sdk.encoding.ImageCodec;
import com.growingio.android.sdk.util.Logger;
import com.growingio.android.sdk.util.ViewNames;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailEditWindow extends PopupWindow {
    /**
     * Views shown by the screenshot list; built once from elementPairs and cleared on dismiss.
     */
    List listData;
    private LineChart chart;
    private EditText nameInput;
    private EditText contentInput;
    private EditText commentInput;
    private CheckBox contentCheckBox;
    private ProgressBar loadingBar;
    private RelativeLayout loadingLayout;
    private ImageView screenshotView;
    private ListView screenshotList;
    private ScrollView editPanel;
    private TextView titleView;
    private LinearLayout filterLayout;
    /**
     * Event being edited, set by openEditor; saveEvent fills it from the form and uploads it.
     */
    private CircleEvent event;
    /**
     * Capture of targetView taken in openEditor; saveEvent compresses it and dismiss recycles it.
     */
    private Bitmap screenshot;
    private View targetView;
    private TextView saveView;
    private TextView cancelView;
    /**
     * Formats x-axis dates as day/month, e.g. 5 March becomes "05/03".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM", Locale.CHINESE);
    /**
     * Nulled by dismiss; onSaveResult checks it before each toast because save results can arrive
     * after dismissal.
     */
    Context context;
    /**
     * (path, view) pairs from the caller; null for page windows opened by ShowWindowRunnable.
     */
    List elementPairs;
    /**
     * Key used by ensureRegistered and RecheckDismissListener to look up the page event.
     */
    String pageKey;
    /**
     * "elem" or "page"; any other value takes the "page" branches.
     */
    private String mode;

    public EventDetailEditWindow(Context context, List elem, String pageKey, String mode) {
        super(context);
        this.context = context;
        this.elementPairs = elem;
        this.pageKey = pageKey;
        this.mode = mode;
        View contentLayout = LayoutInflater.from(context)
                .inflate(R.layout.growing_dialog_event_detail, null);
        bindViews(contentLayout);
        // setupContent runs before configureWindow. configureWindow's WRAP_CONTENT height
        // therefore replaces the MATCH_PARENT that an editor opened during construction set, while
        // editors opened later from the list keep MATCH_PARENT.
        setupContent();
        setContentView(contentLayout);
        configureWindow();
    }

    /**
     * The color comes from the server's series object; Color.parseColor accepts forms such as
     * "#RRGGBB" and throws IllegalArgumentException on anything it cannot parse.
     */
    private com.growingio.android.sdk.charting.d.l styleLine(com.growingio.android.sdk.charting.d.l line, String color) {
        line.a(1.0F);
        line.c(false);
        line.b(false);
        line.a(1.0F);
        line.c(Color.parseColor(color));
        line.d(false);
        return line;
    }

    /**
     * Expects (status code, response body bytes) from EventSaveTask. 200 parses the body into a
     * CircleEvent, adds it to EventManager and closes the window. 422 shows the body's "error"
     * text and leaves the window open for correction. 500 shows a message and closes. Any other
     * status only hides the loading layer.
     */
    void onSaveResult(Pair result) {
        loadingLayout.setVisibility(View.GONE);
        if ((Integer) result.first == 200) {
            try {
                JSONObject json = new JSONObject(new String((byte[]) result.second));
                CircleEvent circleEvent = new CircleEvent(json);
                getEventManager().addEvent(circleEvent);
                if (context != null) {
                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                }
                dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if ((Integer) result.first == 422) {
            String error = null;
            try {
                JSONObject json = new JSONObject(new String((byte[]) result.second));
                error = json.getString("error");
                if (context != null) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                }
                loadingLayout.setVisibility(View.GONE);
            } catch (JSONException e) {
                Logger.error("GrowingIO.EventDetailEditWindow", "get error msg error", e);
            }
        }
        if ((Integer) result.first == 500) {
            if (context != null) {
                Toast.makeText(context, "Opps 服务器发生了点错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }

    /**
     * Only the list-item and save listeners are set here; the cancel button's listener is chosen
     * later by showCancelButton or showListButton.
     */
    private void bindViews(View contentLayout) {
        screenshotList = ((ListView) contentLayout.findViewById(R.id.lv_screenshots));
        editPanel = ((ScrollView) contentLayout.findViewById(R.id.sv_edit_panel));
        loadingLayout = ((RelativeLayout) contentLayout.findViewById(R.id.rl_loading));
        titleView = ((TextView) contentLayout.findViewById(R.id.tv_title));
        screenshotView = ((ImageView) contentLayout.findViewById(R.id.screenshot));
        chart = ((LineChart) contentLayout.findViewById(R.id.line_chart));
        loadingBar = ((ProgressBar) contentLayout.findViewById(R.id.pb_loading));
        nameInput = ((EditText) contentLayout.findViewById(R.id.et_name));
        contentInput = ((EditText) contentLayout.findViewById(R.id.et_content));
        commentInput = ((EditText) contentLayout.findViewById(R.id.et_comment));
        screenshotList.setOnItemClickListener(new EventItemClickListener(this));
        contentCheckBox = ((CheckBox) contentLayout.findViewById(R.id.cb_content));
        cancelView = ((TextView) contentLayout.findViewById(R.id.tv_cancel));
        saveView = ((TextView) contentLayout.findViewById(R.id.tv_save));
        saveView.setOnClickListener(new SaveClickListener(this));
        filterLayout = ((LinearLayout) contentLayout.findViewById(R.id.ll_elem_filter));
    }

    /**
     * Chart styling is reapplied on every loadChartData call, just before data is set.
     */
    private void styleChart(LineChart lineChart) {
        lineChart.setDescription("");
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(false);
        com.growingio.android.sdk.charting.c.l leftAxis;
        com.growingio.android.sdk.charting.c.l rightAxis;
        com.growingio.android.sdk.charting.c.l leftAxisGrid;
        com.growingio.android.sdk.charting.c.j xAxis;
        com.growingio.android.sdk.charting.c.c_2 legend;
        leftAxis = lineChart.getAxisLeft();
        leftAxis.a(new com.growingio.android.sdk.charting.e.f());
        leftAxis.b(R.color.growing_chart_text_light_gray);
        rightAxis = lineChart.getAxisRight();
        rightAxis.c(false);
        rightAxis.a(false);
        rightAxis.b(false);
        leftAxisGrid = lineChart.getAxisLeft();
        leftAxisGrid.b(false);
        leftAxisGrid.a(0.5F);
        leftAxisGrid.a(R.color.growing_chart_grid_light_gray);
        leftAxisGrid.b(false);
        xAxis = lineChart.getXAxis();
        xAxis.b(R.color.growing_chart_text_light_gray);
        xAxis.a(0.5F);
        xAxis.a(R.color.growing_chart_grid_light_gray);
        xAxis.a(2.0F, 2.0F, 0.0F);
        xAxis.a(com.growingio.android.sdk.charting.c.k.BOTTOM);
        xAxis.b(false);
        legend = lineChart.getLegend();
        legend.a(com.growingio.android.sdk.charting.c.f.ABOVE_CHART_RIGHT);
        legend.b(R.color.growing_chart_text_light_gray);
        legend.a(10.0F);
        legend.a(com.growingio.android.sdk.charting.c.e_2.CIRCLE);
    }

    /**
     * Expects an array of series, each {"label", "color", "data": [{"x": epoch millis, "y": int},
     * ...]}. Each point becomes an entry at its index, and x labels come from the first series
     * only. For example, two series of seven points give seven date labels and two lines. A null
     * array yields an empty chart.
     */
    void loadChartData(JSONArray json) {
        List dates = new ArrayList();
        List datas = new ArrayList();
        boolean isFirstData = true;
        // The loading bar is hidden first so it goes away even when the fetch returned null or
        // parsing fails.
        hideChartLoading();
        if (json == null) {
            json = new JSONArray();
        }
        try {
            for (int seriesCount = 0; seriesCount < json.length(); ++seriesCount) {
                JSONObject jsonObject = json.getJSONObject(seriesCount);
                JSONArray data = jsonObject.getJSONArray("data");
                List entries = new ArrayList();
                String label = jsonObject.getString("label");
                String color = jsonObject.getString("color");

                for (int i = 0; i < data.length(); ++i) {
                    JSONObject point = data.getJSONObject(i);

                    // x labels are taken from the first series only
                    if (isFirstData) {
                        long timestamp = point.getLong("x");
                        Date date = new Date(timestamp);
                        dates.add(this.dateFormat.format(date));
                    }

                    entries.add(new com.growingio.android.sdk.charting.d.i(point.getInt("y"), i));
                }

                com.growingio.android.sdk.charting.d.l line = new com.growingio.android.sdk.charting.d
                        .l(entries, label);
                line = this.styleLine(line, color);
                datas.add(line);
                isFirstData = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        com.growingio.android.sdk.charting.d.k lineData = new com.growingio.android.sdk.charting.d
                .k(dates, datas);

        lineData.a(false);
        styleChart(chart);
        chart.setData(lineData);
        chart.invalidate();
        chart.a(500, com.growingio.android.sdk.charting.a.h.EaseOutBack);
    }

    /**
     * In "elem" mode the pair list must be non-empty: one pair opens its editor directly, several
     * show the list. Page mode edits the activity's decor view with the activity title as its
     * text, so the context must be an Activity.
     */
    private void setupContent() {
        ensureRegistered();
        if ("elem".equals(mode)) {
            if (elementPairs.size() > 1) {
                showElementList();
            } else {
                Pair pair = (Pair) this.elementPairs.get(0);
                openEditor((String) pair.first, ((View) pair.second), ViewNames.getViewContent(((View) pair.second)));
            }
        } else {
            filterLayout.setVisibility(View.INVISIBLE);
            Toast.makeText(context, "请先定义当前页面", Toast.LENGTH_SHORT).show();
            Activity activity = (Activity) this.context;

            String title = "";
            if (activity.getTitle() != null) {
                title = activity.getTitle().toString();
            }

            View decorView = activity.getWindow().getDecorView();
            openEditor(null, decorView, title);
        }
    }

    private void ensureRegistered() {
        // An element event needs its page defined first. When no page event exists for pageKey, a
        // page-mode window is opened through a posted runnable, so it runs after this constructor
        // has finished.
        boolean flag = getEventManager().findPageEvent(pageKey) == null;
        if (flag && "elem".equals(mode)) {
            saveView.post(new ShowWindowRunnable(this));
        }
    }

    private void showChartLoading() {
        loadingBar.setVisibility(View.VISIBLE);
        chart.setVisibility(View.INVISIBLE);
    }

    private void hideChartLoading() {
        loadingBar.setVisibility(View.INVISIBLE);
        chart.setVisibility(View.VISIBLE);
    }

    /**
     * Copies the form into event, then records the target's on-screen rectangle scaled by
     * ScreenshotUtil.getScale as strings; e.g. left 100 with scale 0.5 gives "50". The scaled
     * width and height size the compressed element image. Both that image and a capture of the
     * whole activity are sent as base64 JPEG data URIs, and the loading layer stays up until
     * onSaveResult.
     */
    final void saveEvent() {
        loadingLayout.setVisibility(View.VISIBLE);
        hideKeyboard();
        event.setName(nameInput.getText().toString());
        // Content is saved only for element events, and only when the checkbox is ticked.
        if (event.eventType.equals("elem") && contentCheckBox.isChecked()) {
            event.setContent(contentInput.getText().toString());
        }
        event.setComment(commentInput.getText().toString());

        try {
            double scale = ScreenshotUtil.getScale();
            ElementLocation location = new ElementLocation();
            Rect globalVisibleRect = new Rect();
            targetView.getGlobalVisibleRect(globalVisibleRect);
            location.left = String.valueOf((int) (globalVisibleRect.left * scale));
            location.top = String.valueOf((int) (globalVisibleRect.top * scale));
            location.width = String.valueOf((int) (globalVisibleRect.width() * scale));
            location.height = String.valueOf((int) (scale * globalVisibleRect.height()));

            // Parsed back from the strings just built, so these equal the truncated scaled values.
            int width = Integer.parseInt(location.width);
            int height = Integer.parseInt(location.height);
            byte[] croppedImage = ScreenshotUtil.compressBitmap(screenshot, width, height);
            location.target = "data:image/jpeg;base64," + ImageCodec.Base64Util.encode(croppedImage, 0);
            byte[] activityImage = ScreenshotUtil.captureActivity((Activity) context);
            location.viewport = "data:image/jpeg;base64," + ImageCodec.Base64Util.encode(activityImage, 0);

            event.setScreenshot(location);
            EventSaveTask eventSaveTask = new EventSaveTask(this);

            eventSaveTask.execute(event);
        } catch (IOException e) {
            Logger.error("GrowingIO.EventDetailEditWindow", "save event error: ", e);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(loadingLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * With nothing to go back to, the button closes the window.
     */
    private void showCancelButton() {
        cancelView.setText("取消");
        cancelView.setOnClickListener(new CancelClickListener2(this));
    }

    /**
     * With several candidates, the same button returns to the list instead of closing.
     */
    private void showListButton() {
        cancelView.setText("列表");
        cancelView.setOnClickListener(new ListClickListener(this));
    }

    EventManager getEventManager() {
        return EventManager.getInstance();
    }

    void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Switches the window to the editor for one view. The checkbox starts ticked only if the event
     * already has content, while the content field always shows textOrName, which is the view's
     * current text or the page title. The event's name and comment prefill the form, and the chart
     * shows its loading bar until EventListLoadTask delivers data.
     */
    void openEditor(String viewPath, View view, String textOrName) {
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        screenshotList.setVisibility(View.GONE);
        editPanel.setVisibility(View.VISIBLE);
        saveView.setVisibility(View.VISIBLE);
        if (elementPairs == null || elementPairs.size() <= 1) {
            showCancelButton();
        } else {
            showListButton();
        }
        if ("elem".equals(mode)) {
            setTitle("定义元素");
        } else {
            setTitle("定义页面");
        }

        targetView = view;
        event = EventManager.getInstance().getOrCreateEvent(mode, pageKey, viewPath, 0, textOrName);
        if (TextUtils.isEmpty(event.attrs.content)) {
            contentCheckBox.setChecked(false);
        } else {
            contentCheckBox.setChecked(true);
        }
        // Kept for saveEvent and replaced by each later openEditor call.
        screenshot = ScreenshotUtil.captureView(view);
        screenshotView.setImageBitmap(screenshot);

        nameInput.setText(event.name);
        commentInput.setText(event.comment);
        contentInput.setText(textOrName);
        EventListLoadTask eventListLoadTask = new EventListLoadTask(this);
        showChartLoading();
        eventListLoadTask.execute(event);
    }

    public void configureWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Semi-transparent black background; with outside touches enabled, a touch outside the
        // popup dismisses it.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.GrowingPopupWindowAnim);
    }

    /**
     * listData is built only once, so returning from an editor reuses the existing adapter. The
     * rows keep elementPairs order, which EventItemClickListener relies on.
     */
    void showElementList() {
        screenshotList.setVisibility(View.VISIBLE);
        editPanel.setVisibility(View.GONE);
        saveView.setVisibility(View.GONE);
        showCancelButton();
        setTitle("定义元素");
        if (listData == null) {
            listData = new LinkedList();
            for (Object elementPair : elementPairs) {
                Pair pair = (Pair) elementPair;
                View view = (View) pair.second;
                listData.add(view);
            }
            ScreenshotAdapter adapter = new ScreenshotAdapter(LayoutInflater.from(context), listData);
            screenshotList.setAdapter(adapter);
        }
    }

    /**
     * Releases the list and bitmap as soon as the popup closes; context becomes null, which
     * onSaveResult checks before showing toasts.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (listData != null) {
            listData.clear();
            listData = null;
        }
        if (screenshot != null) {
            screenshot.recycle();
            screenshot = null;
        }
        context = null;
    }
}
