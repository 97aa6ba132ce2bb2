/*
 * Handles the topics response for DiscoveryFragment. It always hides the spinner. On success it
 * rebuilds the recommended chips, hands stored web-view notifications to NotificationHandler, and
 * may post a SyncEvent. On failure it clears topicsLoading so a later loadTopics retries.
 */
package fm.jihua.here.ui.discovery;

import android.content.Context;
import android.view.View;

import fm.jihua.here.database.dao.MessageEntity;
import fm.jihua.here.event.SyncEvent;
import fm.jihua.here.http.ApiResult;
import fm.jihua.here.http.BaseCallback;
import fm.jihua.here.http.api.Topic;
import fm.jihua.here.http.api.TopicsResult;
import fm.jihua.here.utils.Logger;
import fm.jihua.here.utils.RedPointManager;
import fm.jihua.here.webview.NotificationHandler;

import de.greenrobot.event.EventBus;

import java.util.List;

class TopicsCallback extends BaseCallback<TopicsResult> {

    final DiscoveryFragment fragment;

    TopicsCallback(DiscoveryFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(ApiResult<TopicsResult> result) {
        fragment.mPbTopic.setVisibility(View.GONE);
        if (result.isSuccess()) {
            fragment.mLayoutRecommend.setVisibility(View.VISIBLE);
            // Once the fragment is detached nothing is rebuilt, though the layout was already made
            // visible.
            if (!fragment.isAdded()) {
                return;
            }
            // Cleared so a reload does not duplicate chips.
            fragment.mLayoutRecommend.removeAllViews();

            // Stored notifications whose topic is not in the returned list are handed over
            List<MessageEntity> messages = fragment.database.getDaoSession().getWebViewNotificationDao().loadAll();
            if(messages != null && messages.size()>0) {
                for(int i = 0 ; i < messages.size(); i++){
                    MessageEntity message = messages.get(i);
                    Logger.logTagged("wwww_notification","notification in database topic id: "+message.getLink());
                    boolean exit = false;
                    // Linear search per message. With returned ids a and b, a message linked to a
                    // sets exit and is skipped, while one linked to c is handled. topic.id must be
                    // non-null for equals.
                    for (int j = 0 ; j < result.getData().topics.size(); j++) {
                        Topic topic = result.getData().topics.get(j);
                        if(topic.id.equals(message.getLink())){
                            exit = true;
                            Logger.logTagged("wwww_notification","exits topic id: "+message.getLink());
                            break;
                        }
                    }
                    if(!exit){
                        Logger.logTagged("wwww_notification","not exits topic id: "+message.getLink());
                        NotificationHandler.handle(fragment.getActivity(),message);
                    }
                }
            }

            for (Topic topic : result.getData().topics) {
                // Checked for each topic, before addTopicView calls markRead on the same id, so
                // one response can post several SyncEvents.
                if (!RedPointManager.getInstance().containsValue("new_recommended_topic") && RedPointManager.getInstance().isUnread("recommended_topic", topic.id))
                    EventBus.getDefault().post(new SyncEvent());
                fragment.addTopicView(topic);
            }
        } else {
            fragment.topicsLoading = false;
        }
    }
}
