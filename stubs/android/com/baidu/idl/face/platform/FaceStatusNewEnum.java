// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): the run's status.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout
}
