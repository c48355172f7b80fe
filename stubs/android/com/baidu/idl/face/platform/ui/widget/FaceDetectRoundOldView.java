// Stand-in for the Baidu face SDK UI's FaceDetectRoundOldView (not served here): a plain text view showing the
// tip over a white (or, in back mode, black) cover with the face round cut out, as FaceDetectRoundView draws it.
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class FaceDetectRoundOldView extends TextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int backgroundColor = Color.WHITE;
    private float round;

    public FaceDetectRoundOldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRound() {
        return round;
    }

    public void setTipText(String tip) {
        setText(tip);
    }

    public void setWhiteMode() {
        backgroundColor = Color.WHITE;
        setTextColor(Color.BLACK);
    }

    public void setBackMode() {
        backgroundColor = Color.BLACK;
        setTextColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        round = w * FaceDetectRoundView.RATIO;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        FaceDetectRoundView.drawRound(canvas, this, round, backgroundColor, Color.GREEN, paint);
        super.onDraw(canvas);
    }
}
