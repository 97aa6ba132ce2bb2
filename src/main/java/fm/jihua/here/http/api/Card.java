/*
 * One card shown in a post list, placed by position with its own size and border flag.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class Card implements PostItem {
    public String id;
    public String url;
    public int position;
    public int width;
    public int height;
    @SerializedName("border_enable")
    public boolean borderEnable;

    /**
     * Satisfies PostItem so cards and posts can share one id-based list.
     */
    @Override
    public String getId() {
        return id;
    }
}
