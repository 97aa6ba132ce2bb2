/*
 * Adapter for a strip of image file paths with one view type. Each cell loads its file through
 * Picasso or shows a fixed photograph icon for an empty path, and a tap hands that path to a
 * PictureClickListener built with this adapter. setItems replaces the list and redraws everything.
 */
package fm.jihua.here.ui.posts.photo;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import fm.jihua.here.R;

import java.io.File;
import java.util.List;

public class AddPictureAdapter extends RecyclerView.Adapter {
	/**
	 * Null until setItems is called; getItemCount treats that as zero items.
	 */
	private List<String> items;
	PathCallback listener;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createImageViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindImageViewHolder((AddPictureAdapter$ImageViewHolder) holder, position);
	}

	public void setItems(List<String> items) {
		// The caller's list is kept by reference, so the adapter shows its contents as they stand
		// whenever cells are bound.
		this.items = items;
		notifyDataSetChanged();
	}

	public AddPictureAdapter$ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.item_picture, parent, false);
		return new AddPictureAdapter$ImageViewHolder(itemView);
	}

	public void bindImageViewHolder(AddPictureAdapter$ImageViewHolder holder, int position) {
		String path = items.get(position);
		// TextUtils.isEmpty is true for null as well as "", so both get the icon, e.g. paths ["",
		// "/a.jpg"] show the icon and then the file.
		if (!TextUtils.isEmpty(path))
			Picasso.with(holder.mIvImage.getContext())
				.load(new File(path))
				.placeholder(R.drawable.ic_photo_placeholder)
				.centerCrop()
				.fit()
				.into(holder.mIvImage);
		else
			holder.mIvImage.setImageResource(R.drawable.icon_photograph);

		// A new listener is set on each bind, so a recycled holder reports its current path.
		holder.mIvImage.setOnClickListener(new PictureClickListener(this, path));
	}

	@Override
	public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setListener(PathCallback listener) {
		this.listener = listener;
	}
}
