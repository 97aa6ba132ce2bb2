/*
 * Receives compression progress as a whole percentage from 0 to 100.
 */
package fm.jihua.here.image.compress;

public interface ProgressListener {
    public void onProgress(int percentage);
}
