// Stand-in for the Baidu face SDK's usage statistics (com.baidu.aip.face.stat.Ast, not served here): the SDK
// reports each use to Baidu; here each hit is only logged.
package com.baidu.aip.face.stat;

import android.util.Log;

public class Ast {
    private static final Ast INSTANCE = new Ast();

    public static Ast getInstance() {
        return INSTANCE;
    }

    public void faceHit(String type) {
        Log.d("Ast", "faceHit " + type);
    }
}
