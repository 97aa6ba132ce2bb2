/*
 * Caches a screenshot row's name and image views, so ScreenshotAdapter can reuse rows without
 * repeated lookups.
 */
package com.growingio.android.sdk.circle;

import android.widget.ImageView;
import android.widget.TextView;

class ScreenshotViewHolder {
  ScreenshotViewHolder(ScreenshotAdapter adapter) {
    this.adapter = adapter;
  }

  final ScreenshotAdapter adapter;
  TextView nameView;
  ImageView screenshotView;
}
