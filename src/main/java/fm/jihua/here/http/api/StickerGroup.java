/*
 * A sticker group with its id, name and sticker count.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

public class StickerGroup {

    public String id;
    public String name;
    @SerializedName("stickers_count")
    public int stickersCount;

}
