/*
 * Retry handler installed by TopicCallback after a failure; a click calls loadTopic on that
 * callback's activity.
 */
package fm.jihua.here.ui.posts;

import android.view.View;

class RetryTopicClickListener implements View.OnClickListener {
    final TopicCallback callback;

    RetryTopicClickListener(TopicCallback callback){this.callback=callback;}

    @Override
    public void onClick(View v) {
        callback.activity.loadTopic();
    }
}
