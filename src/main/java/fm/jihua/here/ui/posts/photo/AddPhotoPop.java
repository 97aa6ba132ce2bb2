/*
 * Popup with photo actions (photograph, select picture, cancel and an optional delete) above a
 * horizontal image strip. createContentView inflates the layout, binds the views and sets up the
 * strip with its AddPictureAdapter. show starts loader 0 through the support LoaderManager with
 * LatestImageLoaderCallbacks when the host is an AppCompatActivity. Every action dismisses the
 * popup first, and all but cancel then forward to the optional PhotoPopListener.
 */
package fm.jihua.here.ui.posts.photo;

import android.app.Activity;
import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import fm.jihua.here.R;
import fm.jihua.here.analytics.AnalyticsHelper;
import fm.jihua.here.ui.widget.BasePopupWindow;
import fm.jihua.here.ui.widget.DividerItemDecoration;
import fm.jihua.here.utils.DisplayUtils;

public class AddPhotoPop extends BasePopupWindow {
	@Bind(R.id.rv_latest_image)
	RecyclerView mRvLatestImage;
	@Bind(R.id.tv_photograph)
	TextView mTvPhotograph;
	@Bind(R.id.tv_select_picture)
	TextView mTvSelectPicture;
	@Bind(R.id.tv_cancel)
	TextView mTvCancel;
	@Bind(R.id.tv_delete)
	TextView mTvDelete;

	/**
	 * Created in createContentView, so it stays null until the content view has been built.
	 */
	AddPictureAdapter adapter;
	PhotoPopListener callback;
	private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LatestImageLoaderCallbacks(this);

	public AddPhotoPop(Activity activity) {
		super(activity);
	}

	@Override
	protected View createContentView() {
		View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_photo, null, false);
		// Binding must come before the setup below, since mRvLatestImage and the other bound
		// fields are null until then.
		ButterKnife.bind(this, layout);

		// Two decorations end up on the strip: this 8dp spacing and the horizontal divider added
		// below.
		mRvLatestImage.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dp(8.0), 0));
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		mRvLatestImage.setLayoutManager(layoutManager);
		mRvLatestImage.setHasFixedSize(true);
		adapter = new AddPictureAdapter();
		mRvLatestImage.setAdapter(adapter);
		mRvLatestImage.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL));
		mRvLatestImage.setItemAnimator(new DefaultItemAnimator());

		// Taps on a strip image reach the adapter's PathCallback, here a forwarder that holds this
		// popup.
		adapter.setListener(new PhotoPathForwarder(this));

		return layout;
	}

	/**
	 * mTvDelete is set only once createContentView has run.
	 */
	public void setDeleteVisible(boolean visible) {
		mTvDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void show() {
		super.show();
		// initLoader reuses an existing loader with id 0, so repeated shows re-deliver its last
		// data instead of starting a new load; for other activity types no loader is started.
		if (getActivity() instanceof android.support.v7.app.AppCompatActivity)
			((android.support.v7.app.AppCompatActivity) getActivity()).getSupportLoaderManager()
				.initLoader(0, null, loaderCallbacks);
	}

	@OnClick(R.id.tv_photograph)
	void onPhotographClick() {
		// Dismiss runs before the callback, so the listener always sees the popup already closed.
		dismiss();
		if (callback != null)
			callback.onPhotographClick();
	}

	@OnClick(R.id.tv_select_picture)
	void onSelectPictureClick() {
		dismiss();
		if (callback != null)
			callback.onSelectPictureClick();
	}

	@OnClick(R.id.tv_cancel)
	void onCancelClick() {
		// Cancel is only recorded and closes the popup; no callback is made.
		AnalyticsHelper.trackSelectImage(getActivity(), "cancel");
		dismiss();
	}

	@OnClick(R.id.tv_delete)
	void onDeleteClick() {
		dismiss();
		if (callback != null)
			callback.onDeleteClick();
	}

	/**
	 * Null is allowed, since each click handler checks for it.
	 */
	public void setCallback(PhotoPopListener callback) {
		this.callback = callback;
	}
}
