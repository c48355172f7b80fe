// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the view the liveness strategy reports to.
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.FaceExtInfo;

public interface ILivenessViewCallback {
    void setFaceInfo(FaceExtInfo faceExtInfo);

    void setCurrentLiveType(LivenessTypeEnum liveType);

    void viewReset();

    void animStop();
}
