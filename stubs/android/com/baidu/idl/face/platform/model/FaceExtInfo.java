// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served here): face details passed to the view
// callback (no detection here, so none are given).
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
}
