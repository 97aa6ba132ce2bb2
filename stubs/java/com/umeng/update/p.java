// Stand-in for the Umeng update SDK (not served by any registry here): UpdateResponse under the name the code calls; hasUpdate and the offered version code (from here.update.version).
package com.umeng.update;

public class p {
    public boolean hasUpdate;
    public String version;
    public String updateLog;
    public String path;

    p(boolean hasUpdate, String version) {
        this.hasUpdate = hasUpdate;
        this.version = version;
        this.updateLog = "";
    }
}
