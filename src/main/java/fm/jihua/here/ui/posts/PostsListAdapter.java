/*
 * Feeds a list view from a mixed list of PostItem entries, drawing each Post with a PostView and
 * every other entry as a card in a CardWebView layout. The two view types let the list recycle
 * each kind of row separately: getItemViewType picks the type, and getView reuses the holder kept
 * in the row's tag. setItems replaces the backing list without notifying, so a redraw needs a
 * separate notifyDataSetChanged call.
 */
package fm.jihua.here.ui.posts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Card;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.http.api.PostItem;
import fm.jihua.here.ui.posts.views.CardWebView;
import fm.jihua.here.ui.posts.views.PostView;
import fm.jihua.here.ui.posts.views.PostViewListener;

import java.util.List;

public class PostsListAdapter extends BaseAdapter {

    /**
     * May be null; getCount and getItem treat null as an empty list.
     */
    protected List<PostItem> items;

    private PostViewListener postViewListener;

    public void setPostViewListener(PostViewListener postViewListener) {
        this.postViewListener = postViewListener;
    }

    public void setItems(List<PostItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end rather than throwing, which getView relies on when it looks
        // one row ahead.
        return items != null && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for a Post and 1 for anything else, including a null item; the value must stay
        // below getViewTypeCount.
        Object object = getItem(position);
        return object != null && object instanceof Post ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        Object item = getItem(position);

        // view type 1 is a card, anything else is a post
        if (itemViewType == 1) {
            CardViewHolder holder;
            if (convertView == null) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card, parent, false);
                holder = new CardViewHolder(view);

                view.setTag(holder);
                convertView = view;
            } else {
                holder = (CardViewHolder) convertView.getTag();
            }

            Card card = (Card) item;
            holder.mWebView.setCard(card);
            // A bordered card shows only its bottom divider, and a borderless card hides both; the
            // top divider is hidden in either case.
            if (card.borderEnable) {
                holder.mIvDividerBottom.setVisibility(View.VISIBLE);
                holder.mIvDividerTop.setVisibility(View.GONE);
            } else {
                holder.mIvDividerBottom.setVisibility(View.GONE);
                holder.mIvDividerTop.setVisibility(View.GONE);
            }

        } else {
            PostViewHolder2 viewHolder;
            if (convertView == null) {
                PostView postView = new PostView(parent.getContext(), 1);

                viewHolder = new PostViewHolder2();
                viewHolder.postView = postView;

                postView.setTag(viewHolder);
                convertView = postView;
            } else {
                viewHolder = (PostViewHolder2) convertView.getTag();
            }

            Post post = (Post) item;

            // Reset to visible on every bind because a recycled PostView may have had it hidden
            // for an earlier row.
            viewHolder.postView.setBottomDividerVisible(View.VISIBLE);
            // Looks one row ahead: a post directly above a borderless card drops its own bottom
            // divider. For rows [post, borderless card], row 0 hides its divider. On the last row
            // getItem returns null and the divider stays.
            Object nextItem = getItem(position + 1);
            if (nextItem != null && nextItem instanceof Card) {
                Card nextCard = (Card) nextItem;

                if (!nextCard.borderEnable) {
                    viewHolder.postView.setBottomDividerVisible(View.GONE);
                }


            }
            viewHolder.postView.populate(post, postViewListener);
        }
        return convertView;
    }

    /**
     * Holds the card row's views, bound by ButterKnife from the inflated item_card layout and
     * stored in the row's tag for reuse.
     */
    static class CardViewHolder {

        @Bind(R.id.iv_divider_top)
        ImageView mIvDividerTop;

        @Bind(R.id.webView)
        CardWebView mWebView;

        @Bind(R.id.iv_divider_bottom)
        ImageView mIvDividerBottom;

        CardViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
