// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the answer to FaceSDKManager.initialize.
package com.baidu.idl.face.platform;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
