// Stand-in for the Baidu Map SDK (not served here): an outline's width and colour (nothing is drawn).
package com.baidu.mapapi.map;

public final class Stroke {

    public Stroke(int strokeWidth, int color) {
    }
}
