/*
 * Receives the final outcome and its path; the path is null on cancel.
 */
package fm.jihua.here.image.imageselector;

public interface SelectionCallback {
    public void onSelected(ResultCode code,String filePath);
}
