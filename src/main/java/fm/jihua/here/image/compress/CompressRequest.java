/*
 * Holds one compression job: the source image, the output directory, and the size bounds, which
 * are 2000x2000 unless setMaxSize changes them. It also holds the outcome that CompressTask
 * records through setResult.
 */
package fm.jihua.here.image.compress;

public class CompressRequest {
    private final String sourcePath;
    private final String targetPath;
    private int maxWidth = 2000;
    private int maxHeight = 2000;
    private String resultPath;
    private boolean succeeded;
    private boolean skipScaling = false;

    public CompressRequest(String sourcePath, String targetPath) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    /**
     * Called by CompressTask after processing; on failure the path is null, and that null later
     * reaches PathCallback.
     */
    public void setResult(boolean success, String resultPath) {
        this.succeeded = success;
        this.resultPath = resultPath;
    }

    public String getResultPath() {
        return resultPath;
    }

    public void setMaxSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSkipScaling(boolean skipScaling) {
        this.skipScaling = skipScaling;
    }

    public String getTargetPath() {
        return targetPath;
    }
}
