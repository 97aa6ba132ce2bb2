/*
 * Renders a post as an offscreen share card and delivers it as a bitmap through BitmapCallback.
 * createCard uses the image layout when the post has at least one image and the text layout
 * otherwise. Both layouts fill the same text fields through bindCardFields. The image card is
 * drawn by ViewSnapshotImageCallback once Picasso has loaded the first image. The text card is
 * measured at once and drawn by ViewSnapshotRunnable on the main looper.
 */
package fm.jihua.here.ui.posts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fm.jihua.here.R;
import fm.jihua.here.http.api.Post;
import fm.jihua.here.ui.posts.views.PostImageView;

import java.util.Random;

public class PostCardFactory
{
  public static void createCard(Context context, Post post, String locationText, BitmapCallback callback)
  {
    // post.images must not be null; an empty list selects the text card.
    if (post.images.size() > 0)
    {
      createImageCard(context, post, locationText, callback);
      return;
    }
    createTextCard(context, post, locationText, callback);
  }

  public static void createImageCard(Context context, Post post, String locationText, BitmapCallback callback)
  {
    // The card is inflated without a parent, so it is never attached to a window and its callback
    // measures and lays it out by hand.
    final View cardView = LayoutInflater.from(context).inflate(R.layout.layout_share_post_with_image_v2, null);
    // Software layer so the card can be drawn onto a bitmap
    cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    bindCardFields(cardView, post, locationText);
    PostImageView imageView = (PostImageView)cardView.findViewById(R.id.iv_image);
    // Only the first image is shown, even when the post has several.
    imageView.setImage(post.images.get(0));
    imageView.setIsPostList(false);
    // noFade skips Picasso's fade-in, so the drawn bitmap shows the full image. If loading fails,
    // onError does nothing and the BitmapCallback is never called.
    Picasso.with(context).load(post.images.get(0).url).noFade().into(imageView, new ViewSnapshotImageCallback(cardView, callback));
  }

  public static void createTextCard(Context context, Post post, String locationText, BitmapCallback callback)
  {
    final View cardView = LayoutInflater.from(context).inflate(R.layout.layout_share_post_v2, null);
    cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // Pick one of three backgrounds at random
    int i = new Random().nextInt(3);
    if (i == 0)
      cardView.setBackgroundResource(R.color.main_yellow);
    else if (i == 1)
      cardView.setBackgroundResource(R.color.main_red);
    else
      cardView.setBackgroundResource(R.color.share_bg_blue);
    bindCardFields(cardView, post, locationText);
    // The card is measured against a width of 720 here, so ViewSnapshotRunnable can lay it out and
    // size the bitmap from the measured height.
    cardView.setLayoutParams(new ViewGroup.LayoutParams(720, -2));
    cardView.measure(View.MeasureSpec.makeMeasureSpec(720, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
    // Drawing is posted to the main looper, so it runs on the main thread even when createTextCard
    // is called from another thread.
    new android.os.Handler(android.os.Looper.getMainLooper()).post(new ViewSnapshotRunnable(cardView, callback));
  }

  /**
   * Fills the shared card fields. locationText is the fallback location text, used when the post
   * has no named location tag.
   */
  private static void bindCardFields(View view, Post post, String locationText)
  {
    // i is 1 when the post has a non-empty name and 0 otherwise; with no name the name view is
    // GONE.
    int i = !TextUtils.isEmpty(post.name) ? 1 : 0;
    TextView nameView = (TextView)view.findViewById(R.id.tv_name);
    TextView contentView = (TextView)view.findViewById(R.id.tv_content);
    if (i != 0)
    {
      nameView.setVisibility(View.VISIBLE);
      nameView.setText(post.name);
    }
    else
    {
      nameView.setVisibility(View.GONE);
    }
    contentView.setText(post.content);
    TextView voteCountView = (TextView)view.findViewById(R.id.tv_vote_count);
    TextView voteLabelView = (TextView)view.findViewById(R.id.tv_vote);
    // Only a positive net score is shown: 5 for and 2 against shows 3, while 2 for and 5 against
    // hides both vote views.
    int j = post.favorableVotesCount - post.opposedVotesCount;
    if (j > 0)
    {
      voteCountView.setVisibility(View.VISIBLE);
      voteLabelView.setVisibility(View.VISIBLE);
      voteCountView.setText(String.valueOf(j));
    }
    else
    {
      voteCountView.setVisibility(View.GONE);
      voteLabelView.setVisibility(View.GONE);
    }
    TextView commentCountView = (TextView)view.findViewById(R.id.tv_comment_count);
    TextView commentLabelView = (TextView)view.findViewById(R.id.tv_comment);
    // With zero comments, the count and its label are hidden together.
    if (post.commentsCount > 0)
    {
      commentCountView.setVisibility(View.VISIBLE);
      commentLabelView.setVisibility(View.VISIBLE);
      commentCountView.setText(String.valueOf(post.commentsCount));
    }
    else
    {
      commentCountView.setVisibility(View.GONE);
      commentLabelView.setVisibility(View.GONE);
    }
    TextView locationView = (TextView)view.findViewById(R.id.tv_location);
    // The tag name takes priority over locationText. With neither, the view is INVISIBLE rather
    // than GONE, so it still takes up its space in the layout.
    if ((post.locationTag != null) && (!TextUtils.isEmpty(post.locationTag.name)))
    {
      locationView.setVisibility(View.VISIBLE);
      locationView.setText(post.locationTag.name);
    }
    else if (!TextUtils.isEmpty(locationText))
    {
      locationView.setVisibility(View.VISIBLE);
      locationView.setText(locationText);
    }
    else
    {
      locationView.setVisibility(View.INVISIBLE);
    }
  }
}
