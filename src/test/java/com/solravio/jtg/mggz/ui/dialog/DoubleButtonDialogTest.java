/*
 * Checks that DoubleButtonDialog's builder puts the given content and button texts on the dialog,
 * and that tapping ensure runs the registered listener, which here dismisses the dialog and sets a
 * flag.
 */
package com.solravio.jtg.mggz.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solravio.jtg.mggz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DoubleButtonDialogTest {

    @Test
    public void showsItsTextsAndCallsTheListenerOnEnsure() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda record the click, since locals it captures must be
        // effectively final.
        boolean[] ensured = {false};
        new DoubleButtonDialog.Builder(activity)
                .setContentText("清空后，无法恢复，确定清空吗？")
                .setCancelText("取消")
                .setEnsureText("确定")
                .setOnClickListener(R.id.tv_cancel, (dialog, view) -> dialog.dismiss())
                .setOnClickListener(R.id.tv_ensure, (dialog, view) -> {
                    dialog.dismiss();
                    ensured[0] = true;
                })
                .show();
        // show() is expected to open the dialog that the shadow records as the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("清空后，无法恢复，确定清空吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.tv_cancel)).getText().toString());
        // performClick runs the ensure listener synchronously, so the flag and the dismissal can
        // be checked right after.
        dialog.findViewById(R.id.tv_ensure).performClick();
        assertTrue(ensured[0]);
        assertFalse(dialog.isShowing());
    }
}
