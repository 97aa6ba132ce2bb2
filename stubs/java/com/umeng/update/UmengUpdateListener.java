// Stand-in for the Umeng update SDK (not served by any registry here): the update-check listener set with c_2.a(listener) (UmengUpdateAgent.setUpdateListener).
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, p updateInfo);
}
