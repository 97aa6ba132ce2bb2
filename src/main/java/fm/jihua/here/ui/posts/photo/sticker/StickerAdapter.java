/*
 * RecyclerView adapter that shows a list of stickers as thumbnails and reports taps. setStickers
 * replaces the list and refreshes the view, onCreateViewHolder inflates the item layout, and
 * onBindViewHolder loads each sticker's tiny image with Picasso. Each bound image gets a new
 * StickerClickListener that reads the adapter's public listener field at click time, so a listener
 * set after binding still receives taps.
 */
package fm.jihua.here.ui.posts.photo.sticker;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Sticker;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given by setStickers; while null the adapter reports zero items.
     */
    private ArrayList<Sticker> stickers;

    public OnStickerSelectListener listener;
    public StickerAdapter() {}

    public void setOnStickerSelectListener(OnStickerSelectListener listener) {
        this.listener = listener;
    }

    public void setStickers(ArrayList<Sticker> stickers) {
        this.stickers = stickers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return stickers != null ? stickers.size() : 0;
    }

    public ViewHolder createStickerViewHolder(ViewGroup parent, int viewType) {
        View stickerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        return new ViewHolder(stickerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createStickerViewHolder(parent, viewType);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        Sticker sticker = this.stickers.get(position);
        // A row without a tiny URL cancels any pending Picasso load into this recycled view and
        // clears its image, so an earlier sticker's picture cannot show or arrive later.
        if (!TextUtils.isEmpty(sticker.image.tinyUrl)) {
            Picasso.with(holder.mIvSticker.getContext())
                    .load(sticker.image.tinyUrl)
                    .placeholder(R.drawable.default_placeholder_cover)
                    .centerInside()
                    .fit()
                    .into(holder.mIvSticker);
        } else {
            Picasso.with(holder.mIvSticker.getContext()).cancelRequest(holder.mIvSticker);
            holder.mIvSticker.setImageDrawable(null);
        }
        // A fresh listener on every bind ties the click to the sticker now at this position.
        holder.mIvSticker.setOnClickListener(new StickerClickListener(this, sticker));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_sticker) ImageView mIvSticker;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
