// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the fixed strategy's answer.
package com.baidu.idl.face.platform.core;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public interface IDetectResultCallback {
    void onDetectCallback(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
}
