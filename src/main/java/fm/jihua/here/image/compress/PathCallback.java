/*
 * Receives one compressed image path, or null when compression failed.
 */
package fm.jihua.here.image.compress;

//返回单张image压缩结果的simplified listener
public interface PathCallback {
    public void onPathReady(String path);
}
