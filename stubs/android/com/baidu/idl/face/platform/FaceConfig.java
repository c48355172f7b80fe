// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the detection settings.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceConfig {
    public boolean isSound = true;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth));
    private boolean livenessRandom = true;
    private int livenessRandomCount = 1;
    private int secType;

    public List<LivenessTypeEnum> getLivenessTypeList() {
        return livenessTypeList;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> livenessTypeList) {
        this.livenessTypeList = livenessTypeList;
    }

    public boolean isLivenessRandom() {
        return livenessRandom;
    }

    public int getLivenessRandomCount() {
        return livenessRandomCount;
    }

    public int getSecType() {
        return secType;
    }
}
