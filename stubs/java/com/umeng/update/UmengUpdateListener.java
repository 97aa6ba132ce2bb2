// Stand-in for the Umeng update SDK (not served by any registry here): the update-check listener set with UmengUpdateAgent.setUpdateListener.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
