/*
 * Binds one item per entry in FILTER_NAMES. Each item loads the photo at path through Picasso as a
 * 64 dp centre-cropped square and filters it with its own position. A tap only reports its
 * position to the listener; the marked item changes only after setSelectedIndex and a rebind that
 * the caller triggers.
 */
package fm.jihua.here.ui.posts.photo.filter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fm.jihua.here.R;
import fm.jihua.here.utils.DisplayUtils;

import java.io.File;

/**
 * One thumbnail of the photo per filter, with the filter's name; the selected one is marked.
 */
public class PhotoFilterAdapter extends RecyclerView.Adapter<PhotoFilterAdapter.FilterViewHolder> {
    private final String path;
    private int selectedIndex = 0;
    private OnFilterSelectedListener filterListener;

    public PhotoFilterAdapter(String path) {
        this.path = path;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Stores the index without notifying the adapter; items change their mark on their next bind.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setFilterListener(OnFilterSelectedListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter, parent, false);
        return new FilterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, final int position) {
        // The position is always valid here because getItemCount is the array's length.
        holder.mTvFilterName.setText(FilterTransformation.FILTER_NAMES[position]);
        // Both the item and its label get the selected state, so each can style itself from it.
        holder.itemView.setSelected(position == selectedIndex);
        holder.mTvFilterName.setSelected(position == selectedIndex);
        int size = DisplayUtils.dpToPx(64.0);
        // The filter key plus the resize makes each thumbnail a separate Picasso cache entry, so
        // scrolling back reuses the filtered result.
        Picasso.with(holder.mIvFilter.getContext())
            .load(new File(path))
            .resize(size, size)
            .centerCrop()
            .transform(new FilterTransformation(holder.mIvFilter.getContext(), position))
            .into(holder.mIvFilter);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (filterListener != null) {
                    filterListener.onFilterSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return FilterTransformation.getFilterCount();
    }

    static class FilterViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvFilter;
        final TextView mTvFilterName;

        FilterViewHolder(View itemView) {
            super(itemView);
            mIvFilter = (ImageView) itemView.findViewById(R.id.iv_image);
            mTvFilterName = (TextView) itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
