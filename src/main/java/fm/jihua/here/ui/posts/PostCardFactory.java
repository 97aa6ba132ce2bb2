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

/**
 * Builds a shareable card for a post and hands it back as a bitmap through a BitmapCallback.
 */
public class PostCardFactory
{
  /**
   * Posts with at least one image get the image card; all others get the text card. The images
   * list must not be null.
   */
  public static void createCard(Context paramContext, Post paramPost, String paramString, BitmapCallback paramBitmapCallback)
  {
    if (paramPost.images.size() > 0)
    {
      createImageCard(paramContext, paramPost, paramString, paramBitmapCallback);
      return;
    }
    createTextCard(paramContext, paramPost, paramString, paramBitmapCallback);
  }

  /**
   * The bitmap is delivered only after the first image has loaded, and it comes from the image
   * callback. If the load fails, nothing is delivered.
   */
  public static void createImageCard(Context paramContext, Post paramPost, String paramString, BitmapCallback paramBitmapCallback)
  {
    final View localView = LayoutInflater.from(paramContext).inflate(R.layout.layout_share_post_with_image_v2, null);
    // Software layer so the card can be drawn onto a bitmap
    localView.setLayerType(1, null);
    bindCardFields(localView, paramPost, paramString);
    PostImageView localPostImageView = (PostImageView)localView.findViewById(R.id.iv_image);
    localPostImageView.setImage(paramPost.images.get(0));
    localPostImageView.setIsPostList(false);
    Picasso.with(paramContext).load(paramPost.images.get(0).url).noFade().into(localPostImageView, new ViewSnapshotImageCallback(localView, paramBitmapCallback));
  }

  /**
   * The text card is drawn into a 720 px wide bitmap whose height follows the content.
   */
  public static void createTextCard(Context paramContext, Post paramPost, String paramString, BitmapCallback paramBitmapCallback)
  {
    final View localView = LayoutInflater.from(paramContext).inflate(R.layout.layout_share_post_v2, null);
    localView.setLayerType(1, null);
    // Pick one of three backgrounds at random
    int i = new Random().nextInt(3);
    if (i == 0)
      localView.setBackgroundResource(R.color.main_yellow);
    else if (i == 1)
      localView.setBackgroundResource(R.color.main_red);
    else
      localView.setBackgroundResource(R.color.share_bg_blue);
    bindCardFields(localView, paramPost, paramString);
    // Fixed 720 px width, with the height wrapping the content.
    localView.setLayoutParams(new ViewGroup.LayoutParams(720, -2));
    // Exact width and unspecified height, so the measured height is the content height. The posted
    // snapshot relies on this measure.
    localView.measure(View.MeasureSpec.makeMeasureSpec(720, 1073741824), View.MeasureSpec.makeMeasureSpec(0, 0));
    // Drawing happens in a posted runnable, not inline.
    new android.os.Handler(android.os.Looper.getMainLooper()).post(new ViewSnapshotRunnable(localView, paramBitmapCallback));
  }

  /**
   * Fills the shared card fields. paramString is the fallback location text, used when the post
   * has no named location tag.
   */
  private static void bindCardFields(View paramView, Post paramPost, String paramString)
  {
    // An empty or null name hides the name view with GONE.
    int i = !TextUtils.isEmpty(paramPost.name) ? 1 : 0;
    TextView localTextView1 = (TextView)paramView.findViewById(R.id.tv_name);
    TextView localTextView2 = (TextView)paramView.findViewById(R.id.tv_content);
    if (i != 0)
    {
      localTextView1.setVisibility(0);
      localTextView1.setText(paramPost.name);
    }
    else
    {
      localTextView1.setVisibility(8);
    }
    localTextView2.setText(paramPost.content);
    TextView localTextView3 = (TextView)paramView.findViewById(R.id.tv_vote_count);
    TextView localTextView4 = (TextView)paramView.findViewById(R.id.tv_vote);
    // Net score: for example, 5 favorable and 7 opposed gives -2. Zero or negative scores hide
    // both the count and its label.
    int j = paramPost.favorableVotesCount - paramPost.opposedVotesCount;
    if (j > 0)
    {
      localTextView3.setVisibility(0);
      localTextView4.setVisibility(0);
      localTextView3.setText(String.valueOf(j));
    }
    else
    {
      localTextView3.setVisibility(8);
      localTextView4.setVisibility(8);
    }
    TextView localTextView5 = (TextView)paramView.findViewById(R.id.tv_comment_count);
    TextView localTextView6 = (TextView)paramView.findViewById(R.id.tv_comment);
    // Comment count and label show only when there is at least one comment.
    if (paramPost.commentsCount > 0)
    {
      localTextView5.setVisibility(0);
      localTextView6.setVisibility(0);
      localTextView5.setText(String.valueOf(paramPost.commentsCount));
    }
    else
    {
      localTextView5.setVisibility(8);
      localTextView6.setVisibility(8);
    }
    TextView localTextView7 = (TextView)paramView.findViewById(R.id.tv_location);
    // The post's own location tag name wins over the fallback text.
    if ((paramPost.locationTag != null) && (!TextUtils.isEmpty(paramPost.locationTag.name)))
    {
      localTextView7.setVisibility(0);
      localTextView7.setText(paramPost.locationTag.name);
    }
    else if (!TextUtils.isEmpty(paramString))
    {
      localTextView7.setVisibility(0);
      localTextView7.setText(paramString);
    }
    else
    {
      // INVISIBLE rather than GONE, so the row keeps its space when there is no location.
      localTextView7.setVisibility(4);
    }
  }
}
