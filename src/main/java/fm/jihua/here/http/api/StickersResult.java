/*
 * Response listing stickers; the list stays null when the key is absent.
 */
package fm.jihua.here.http.api;

import java.util.ArrayList;

public class StickersResult extends BaseResult {
    public ArrayList<Sticker> stickers;
}
