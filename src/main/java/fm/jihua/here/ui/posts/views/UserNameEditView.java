/*
 * Compound view that decides whether a post shows the user's nickname and in what color. The
 * constructor inflates the layout and injects HereService. onFinishInflate binds the views, shows
 * the saved nickname switched off, and restores a color saved as JSON in AppPrefs. Tapping the
 * icon or the field switches the nickname on. The color button opens a dialog whose list is
 * fetched through HereService and cached in colors. A picked color is kept in color, drawn as a
 * preview dot and a text tint, and saved back to AppPrefs.
 */
package fm.jihua.here.ui.posts.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fm.jihua.here.R;
import fm.jihua.here.app.AppPrefs;
import fm.jihua.here.http.HereService;
import fm.jihua.here.http.api.Color;
import fm.jihua.here.di.ComponentProvider;
import fm.jihua.here.utils.DisplayUtils;
import fm.jihua.here.utils.GsonHolder;
import fm.jihua.here.utils.UserManager;

import java.util.List;

public class UserNameEditView extends LinearLayout {
    @Bind(R.id.post_name_icon)
    ImageView mIvNameIcon;
    @Bind(R.id.edit_view_username)
    EditText mEditName;

    @Bind(R.id.post_name_color)
    ImageView mIvNameColor;
    @Bind(R.id.post_nick_name_gop)
    ImageView mIvNameGop;
    @Bind(R.id.count)
    TextView mTvCount;

    /**
     * Dialog last opened by onAddNameColor. The network callbacks check that it exists and is
     * showing before touching it.
     */
    Dialog colorDialog;
    /**
     * Cached color list, null until a fetch succeeds. While it is null, onAddNameColor fetches the
     * list instead of filling the dialog from the cache.
     */
    List<Color> colors;
    /**
     * Selected color. null means the default pro_primary tint.
     */
    private Color color;
    /**
     * Notified when the nickname is switched off; set through setOnNameFocusChangeListener.
     */
    private NameIconClearListener nameFocusListener;

    /**
     * Filled by UserNameEditViewMembersInjector from the constructor. It stays null in
     * layout-editor previews, where injection is skipped.
     */
    HereService hereService;

    public UserNameEditView(Context context) {
        this(context, null);
    }

    public UserNameEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserNameEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.user_name_edit, this);
        // Injection is skipped in layout-editor previews.
        if (!isInEditMode()) {
            ComponentProvider.getComponent().inject(this);
        }
    }

    public EditText getEditText() {
        return mEditName;
    }

    public boolean isNameIconSelected() {
        return mIvNameIcon.isSelected();
    }

    /**
     * Returns the trimmed text only while the EditText is enabled; otherwise it returns an empty
     * string.
     */
    public String getNameString() {
        return mEditName.isEnabled() ? mEditName.getText().toString().trim() : "";
    }

    public Color getColor() {
        return color;
    }

    public TextView getTvCount() {
        return mTvCount;
    }

    public void hideCountAndGop() {
        mTvCount.setVisibility(GONE);
        mIvNameGop.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            // The saved nickname is shown but switched off. setNickNameEnable(false) deselects the
            // icon, hides the color button and greys the text.
            String nickName = UserManager.getNickName();
            mEditName.setText(nickName);
            setNickNameEnable(false);
            // TextWatchers run in the order they are added, so on each edit NameLengthWatcher runs
            // after UserNameTextWatcher.
            mEditName.addTextChangedListener(new UserNameTextWatcher(this));
            mEditName.setOnFocusChangeListener(new UserNameFocusChangeListener(this));
            mEditName.addTextChangedListener(new NameLengthWatcher(this));
            // An empty preference means no saved color. Only the preview dot is updated here; the
            // text tint is applied when the nickname is switched on.
            if (!TextUtils.isEmpty(AppPrefs.getNameColor())) {
                color = GsonHolder.getGson().fromJson(AppPrefs.getNameColor(), Color.class);
                setColorPreview(color);
            }
        }
    }

    public void loadNameColors() {
        // Uses NameColorsCallback, which caches the list and fills the dialog only if it is open.
        hereService.getNameColors(new NameColorsCallback(this, getContext()));
    }

    /**
     * The icon's selected state is the on/off flag that isNameIconSelected and onNameIconClick
     * read. Switching on shows the color button and tints the text with color.name through
     * Color.parseColor (for example "#FF8800"), or with pro_primary when there is no color.
     * Switching off hides the button and uses text_secondary.
     */
    final void setNickNameEnable(boolean enable) {
        mIvNameIcon.setSelected(enable);
        if (enable) {
            mIvNameColor.setVisibility(VISIBLE);
            if (color != null) {
                mEditName.setTextColor(android.graphics.Color.parseColor(color.name));
            } else {
                mEditName.setTextColor(getResources().getColor(R.color.pro_primary));
            }
        } else {
            mIvNameColor.setVisibility(GONE);
            mEditName.setTextColor(getResources().getColor(R.color.text_secondary));
        }
    }

    @OnClick(R.id.post_name_icon)
    void onNameIconClick() {
        // With text present the icon toggles. With an empty field it always turns off. Every
        // turn-off notifies nameFocusListener when one is set.
        if (mEditName.getText().length() > 0) {
            if (!mIvNameIcon.isSelected()) {
                setNickNameEnable(true);
            } else {
                setNickNameEnable(false);
                if (nameFocusListener != null) {
                    nameFocusListener.onNameCleared();
                }
            }
        } else {
            setNickNameEnable(false);
            if (nameFocusListener != null) {
                nameFocusListener.onNameCleared();
            }
        }
    }

    @OnClick(R.id.edit_view_username)
    void onEditNameClick() {
        // Tapping a non-empty field switches the nickname on; this handler never switches it off.
        if (mEditName.getText().length() > 0) setNickNameEnable(true);
    }

    @OnClick(R.id.post_name_color)
    void onAddNameColor() {
        // The button stays disabled while the dialog is open. ColorDialogCancelListener re-enables
        // it only when the dialog is cancelled.
        mIvNameColor.setEnabled(false);
        colorDialog = new AlertDialog.Builder(getContext()).create();
        colorDialog.show();
        // The decor background is made transparent and the window is set to 300 dp wide with
        // wrapped height, so only the inflated layout is visible.
        colorDialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        colorDialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_name_color_lisg, null));
        colorDialog.getWindow().setLayout(DisplayUtils.dpToPx(300.0), WindowManager.LayoutParams.WRAP_CONTENT);
        colorDialog.setOnCancelListener(new ColorDialogCancelListener(this));
        // A cached list fills the dialog at once. Otherwise reloadNameColors shows the spinner and
        // fetches, which it does only because the dialog is already showing.
        if (colors != null) {
            populateColorDialog();
        } else {
            reloadNameColors();
        }
        // The retry listener is attached every time the dialog opens, whichever branch ran.
        colorDialog.findViewById(R.id.retry).setOnClickListener(new ColorRetryClickListener(this));
    }

    public void reloadNameColors() {
        // Does nothing unless the dialog is open. It hides the grid and the retry button, shows
        // the spinner, and fetches with NameColorsRetryCallback, which brings back the retry
        // button on failure.
        if (colorDialog != null && colorDialog.isShowing()) {
            colorDialog.findViewById(R.id.name_color_container).setVisibility(GONE);
            colorDialog.findViewById(R.id.retry).setVisibility(GONE);
            colorDialog.findViewById(R.id.progress).setVisibility(VISIBLE);
            hereService.getNameColors(new NameColorsRetryCallback(this, getContext()));
        }
    }

    /**
     * Runs only on an open dialog. Cancelling is blocked while the adapter and listener are
     * installed, and allowed again once the grid is visible and the spinner and retry button are
     * hidden.
     */
    final void populateColorDialog() {
        if (colorDialog != null && colorDialog.isShowing()) {
            colorDialog.setCancelable(false);
            FlowLayout layout = (FlowLayout) colorDialog.findViewById(R.id.name_color_container);
            ColorPickerAdapter adapter = new ColorPickerAdapter(getContext());
            adapter.setColors(colors);
            // Passes the current color, which may be null, so the adapter can mark the current
            // choice.
            adapter.setSelectedColor(color);
            layout.setAdapter(adapter);
            layout.setListener(new ColorPickListener(this));
            layout.setVisibility(VISIBLE);
            colorDialog.findViewById(R.id.progress).setVisibility(GONE);
            colorDialog.findViewById(R.id.retry).setVisibility(GONE);
            colorDialog.setCancelable(true);
        }
    }

    /**
     * Saves the choice to AppPrefs. null saves an empty string, which onFinishInflate reads as no
     * color; any other color is saved as Gson JSON. The text tint changes whether or not the
     * nickname is switched on.
     */
    public void setColor(Color color) {
        this.color = color;
        setColorPreview(color);
        if (color == null) {
            mEditName.setTextColor(getResources().getColor(R.color.pro_primary));
            AppPrefs.setNameColor("");
        } else {
            mEditName.setTextColor(android.graphics.Color.parseColor(color.name));
            AppPrefs.setNameColor(GsonHolder.getGson().toJson(color));
        }

    }

    /**
     * Draws a filled 24 dp circle in the color, or in pro_primary for null, and sets it as the
     * color button's image.
     */
    public void setColorPreview(Color color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        if (color == null) {
            drawable.setColor(getResources().getColor(R.color.pro_primary));
        } else {
            drawable.setColor(android.graphics.Color.parseColor(color.name));
        }
        drawable.setSize(DisplayUtils.dpToPx(24.0), DisplayUtils.dpToPx(24.0));
        mIvNameColor.setImageDrawable(drawable);
    }

    /**
     * The listener set here is the one that onNameIconClick calls through onNameCleared.
     */
    public void setOnNameFocusChangeListener(NameIconClearListener listener) {
        this.nameFocusListener = listener;
    }
}
