/*
 * RecyclerView holder for one picture cell; the constructor binds mIvImage from the item view
 * through ButterKnife, so it is ready once construction returns.
 */
package fm.jihua.here.ui.posts.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import fm.jihua.here.R;

public class AddPictureAdapter$ImageViewHolder extends RecyclerView.ViewHolder {
	@Bind(R.id.iv_image)
	ImageView mIvImage;


	public AddPictureAdapter$ImageViewHolder(View v) {
		super(v);
		ButterKnife.bind(this, v);
	}
}
