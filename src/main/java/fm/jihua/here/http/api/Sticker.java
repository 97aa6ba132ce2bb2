/*
 * A sticker with its id, name and image.
 */
package fm.jihua.here.http.api;

public class Sticker {

    public String id;
    public String name;
    public Image image;

}
