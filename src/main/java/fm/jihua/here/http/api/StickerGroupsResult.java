/*
 * Response listing sticker groups, with an empty list rather than null when the key is missing.
 */
package fm.jihua.here.http.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StickerGroupsResult extends BaseResult {

    @SerializedName("sticker_groups")
    public ArrayList<StickerGroup> stickerGroups = new ArrayList<>();

}
