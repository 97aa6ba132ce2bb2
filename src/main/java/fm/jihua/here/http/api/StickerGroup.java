package fm.jihua.here.http.api;

import com.d.a.a.c_2;

/**
 * Describes a sticker group by id, name and sticker count only.
 */
public class StickerGroup {

    public String id;
    public String name;
    @c_2(a = "stickers_count")
    public int stickersCount;

}
