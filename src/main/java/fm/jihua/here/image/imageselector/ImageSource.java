/*
 * Records where an image came from; edited images skip recompression.
 */
package fm.jihua.here.image.imageselector;

public enum ImageSource {
    camera,
    photo,
    edit
}
