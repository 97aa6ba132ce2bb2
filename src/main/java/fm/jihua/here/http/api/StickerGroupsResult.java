package fm.jihua.here.http.api;

import com.d.a.a.c_2;

import java.util.ArrayList;

/**
 * Starts as an empty list rather than null.
 */
public class StickerGroupsResult extends BaseResult {

    @c_2(a = "sticker_groups")
    public ArrayList<StickerGroup> stickerGroups = new ArrayList<>();

}
