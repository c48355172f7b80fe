// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the fixed strategy's status.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Detect_PitchOutOfUpMaxRange,
    Detect_PitchOutOfDownMaxRange,
    Detect_PitchOutOfLeftMaxRange,
    Detect_PitchOutOfRightMaxRange,
    Error_DetectTimeout
}
