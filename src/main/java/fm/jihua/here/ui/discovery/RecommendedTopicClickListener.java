/*
 * On a tap on a recommended-topic chip, clears the topic's red-point mark, restores the chip's
 * plain name, and opens either the topic itself or its post list.
 */
package fm.jihua.here.ui.discovery;

import android.view.View;
import android.widget.TextView;

import fm.jihua.here.http.api.Topic;
import fm.jihua.here.post.PostSourceType;
import fm.jihua.here.utils.Navigator;
import fm.jihua.here.utils.RedPointManager;

class RecommendedTopicClickListener implements View.OnClickListener {
    final DiscoveryFragment fragment;
    final Topic topic;
    final TextView view;

    RecommendedTopicClickListener(DiscoveryFragment fragment, Topic topic, TextView view) {
        this.fragment = fragment;
        this.topic = topic;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        RedPointManager.getInstance().unmark("recommended_topic",topic.id);
        // Replaces any text that addTopicView formatted with formatTopicName.
        view.setText(topic.name);
        // Only contentType 2 opens the topic directly; any other value opens posts with the
        // topicPosts source.
        if(topic.contentType == 2) {
            Navigator.openTopic(fragment.getActivity(),topic);
        }
        else {
            Navigator.openPosts(fragment.getActivity(), PostSourceType.topicPosts, topic, null);
        }
    }

}
