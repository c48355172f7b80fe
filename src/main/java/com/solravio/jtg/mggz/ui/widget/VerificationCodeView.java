/*
 * Entry for a five-character code. A row of five bordered boxes sits under a transparent numeric
 * EditText that receives all typing. After every change, afterTextChanged copies character i into
 * box i and blanks the remaining boxes. It then calls onCodeChange, and also onCodeFinish once
 * five characters are present. clearCode empties the input, which runs the same path with an empty
 * code.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five boxes for a project code. Typing goes into one transparent EditText laid over the boxes,
 * and each box shows one character.
 */
public class VerificationCodeView extends FrameLayout {
    /**
     * Sets both the number of boxes and the input's length limit, so changing it changes both
     * together.
     */
    private static final int CODE_LENGTH = 5;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText input;
    private OnCodeChangeListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            GradientDrawable frame = new GradientDrawable();
            // The border is 1dp truncated to whole pixels. For example, density 1.5 gives a 1px
            // stroke.
            frame.setStroke((int) density, 0xffcccccc);
            frame.setCornerRadius(4 * density);
            boxes[i] = new TextView(context);
            boxes[i].setBackground(frame);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(20);
            boxes[i].setTextColor(Color.BLACK);
            // A width of 0 with weight 1 splits the row equally among the five boxes. Each box is
            // 48dp tall with a 4dp margin on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(boxes[i], params);
        }
        addView(row);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops the input at five characters, so no box index beyond 4 is ever
        // needed.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        // Transparent text, no cursor and no background keep the full-size EditText invisible.
        // Because it sits on top, a touch on any box focuses it.
        input.setTextColor(Color.TRANSPARENT);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // For example, "123" fills boxes 0 to 2 and blanks boxes 3 and 4. Deleting a
                    // character blanks its box again.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes update even when no listener is set.
                if (listener != null) {
                    listener.onCodeChange(VerificationCodeView.this, code);
                    // onCodeFinish fires on every change that leaves five characters. Deleting one
                    // character and retyping it reports completion again.
                    if (code.length() == CODE_LENGTH) {
                        listener.onCodeFinish(VerificationCodeView.this, code);
                    }
                }
            }
        });
    }

    public void clearCode() {
        // Setting null text leaves the input empty, so the watcher blanks every box and reports
        // onCodeChange with an empty code.
        input.setText(null);
    }

    /**
     * Despite its name, this single listener receives both the change call and the finish call.
     */
    public void setOnCodeFinishListener(OnCodeChangeListener listener) {
        this.listener = listener;
    }

    /** Its callers name the two calls either onCodeChange/onCodeFinish or onTextChange/onComplete. */
    public interface OnCodeChangeListener {
        /**
         * The default methods forward to onTextChange and onComplete. An implementation can
         * override either pair. Overriding onCodeChange or onCodeFinish bypasses the matching
         * method of the other pair.
         */
        default void onCodeChange(View view, String content) {
            onTextChange(view, content);
        }

        default void onCodeFinish(View view, String content) {
            onComplete(view, content);
        }

        default void onTextChange(View view, String content) {
        }

        default void onComplete(View view, String content) {
        }
    }
}
