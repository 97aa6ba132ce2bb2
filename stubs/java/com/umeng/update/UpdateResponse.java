// Stand-in for the Umeng update SDK (not served by any registry here): UpdateResponse: hasUpdate and the offered version code (from here.update.version).
package com.umeng.update;

public class UpdateResponse {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;

    UpdateResponse(boolean hasUpdate, String version) {
        this.hasUpdate = hasUpdate;
        this.version = version;
        this.updateLog = "";
    }
}
