/*
 * Lists views for display, with each row showing the view's name and a thumbnail captured from the
 * view itself. Rows reuse a ScreenshotViewHolder stored as the row view's tag. The thumbnail is
 * recaptured on every getView call and is not cached.
 */
package com.growingio.android.sdk.circle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.R;
import com.growingio.android.sdk.utils.ViewNames;

import java.util.ArrayList;
import java.util.List;

class ScreenshotAdapter extends BaseAdapter {
  /**
   * Replaced by the constructor's list, which must contain View objects because getView casts each
   * item.
   */
  List items = new ArrayList();
  LayoutInflater inflater;

  ScreenshotAdapter(LayoutInflater inflater, List items) {
    this.inflater = inflater;
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Uses the position as the id, so ids do not stay attached to an item when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ScreenshotViewHolder holder;
    if (convertView != null && convertView.getTag() != null) {
      holder = (ScreenshotViewHolder) convertView.getTag();
    } else {
      holder = new ScreenshotViewHolder(this);
      convertView = inflater.inflate(R.layout.growing_item_screenshot, null);
      holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
      holder.screenshotView = (ImageView) convertView.findViewById(R.id.iv_screenshot);
      convertView.setTag(holder);
    }

    View v = (View) items.get(position);

    holder.nameView.setText(ViewNames.getName(v));
    // captureScaledView draws the view at its current size. A view that has not been laid out has
    // zero width or height, which Bitmap.createBitmap rejects with an exception.
    holder.screenshotView.setImageBitmap(ScreenshotUtil.captureScaledView(v));

    return convertView;
  }
}
