// Stand-in for the QQ (Tencent open) SDK (not served by any registry here): the listener a QQ share answers.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
