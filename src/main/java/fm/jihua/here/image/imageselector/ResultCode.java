/*
 * Outcome codes: none means success with a path, cancel a user cancel.
 */
package fm.jihua.here.image.imageselector;

public enum ResultCode {
    none,
    cancel,
    compressError
}
