/*
 * Runs compression requests on an AsyncTask worker thread and reports back on the main thread.
 * Each request is copied or compressed into a file named by ImageCompressor.buildOutputPath, then
 * marked by whether that file exists, and progress is published after each one. Finished requests
 * go to the owner's ResultListener and progress percentages go to its ProgressListener.
 */
package fm.jihua.here.image.compress;

import android.os.AsyncTask;

import fm.jihua.here.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class CompressTask extends AsyncTask<CompressRequest, Integer, List<CompressRequest>> {
    final ImageCompressor owner;

    CompressTask(ImageCompressor compressor) {
        this.owner = compressor;
    }

    @Override
    protected List<CompressRequest> doInBackground(CompressRequest... requests) {
        return compressRequests(requests);
    }

    @Override
    protected void onPostExecute(List<CompressRequest> requests) {
        deliverResult(requests);
    }

    @Override
    protected void onProgressUpdate(Integer... progresses) {
        reportProgress(progresses);
    }

    protected List<CompressRequest> compressRequests(CompressRequest... requests) {
        List<CompressRequest> result = new ArrayList<>(requests.length + 1);
        for (int i = 0; i < requests.length; i++) {
            CompressRequest request = requests[i];
            String outputPath = ImageCompressor.buildOutputPath(request.getSourcePath(), request.getTargetPath());
            File originalFile = new File(request.getSourcePath());
            // Files under 150 KiB are copied unchanged and larger ones are compressed. A false
            // result, such as an image already within bounds or a failed decode, also falls back
            // to a copy.
            if (originalFile.length() < 150 * 1024) {
                FileUtils.copyFile(originalFile, new File(outputPath));
            } else {
                boolean succeed = ImageCompressor.compressFile(request.getSourcePath(), outputPath, request.getMaxWidth(), request.getMaxHeight());
                if (!succeed) {
                    FileUtils.copyFile(originalFile, new File(outputPath));
                }
            }
            File outputFile = new File(outputPath);
            // Success is decided by whether the output file exists, not by the outcome of the copy
            // or compress step.
            if (outputFile.exists()) {
                request.setResult(true, outputPath);
            } else {
                request.setResult(false, null);
            }
            result.add(request);
            publishProgress(i + 1, requests.length);
        }
        return result;
    }

    protected void deliverResult(List<CompressRequest> requests) {
        super.onPostExecute(requests);
        // The listener fields are read at delivery time, so a listener set after execute still
        // receives the result.
        if (owner.resultListener != null) {
            owner.resultListener.onResult(requests);
        }
    }

    protected void reportProgress(Integer... progresses) {
        super.onProgressUpdate(progresses);
        if (owner.progressListener != null) {
            // Converts the published pair of done and total counts to a percentage, e.g. 1 of 3
            // gives 33.
            int p = (int) ((float) progresses[0] / progresses[1] * 100);
            owner.progressListener.onProgress(p);
        }
    }
}
