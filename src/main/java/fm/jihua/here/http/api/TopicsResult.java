/*
 * Response listing topics, with an empty list when the key is missing.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TopicsResult extends BaseResult {
    @SerializedName("topics")
    public ArrayList<Topic> topics = new ArrayList<Topic>();
}
