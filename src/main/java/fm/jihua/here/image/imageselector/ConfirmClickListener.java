/*
 * Confirms the picker selection: when at least one image is selected, it returns the paths under
 * "select_result" with RESULT_OK and closes the activity. With nothing selected, a click does
 * nothing. ImageSelector.handleActivityResult reads that key.
 */
package fm.jihua.here.image.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MultiImageSelectorActivity activity;

    ConfirmClickListener(MultiImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedImages != null && activity.selectedImages.size() > 0) {
            Intent data = new Intent();
            data.putStringArrayListExtra("select_result", activity.selectedImages);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
