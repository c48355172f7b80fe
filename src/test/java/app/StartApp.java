/*
 * Launches SplashActivity with a launcher intent under Robolectric and follows the app's own
 * navigation. Each pass advances the clock two seconds, then either agrees to a showing privacy
 * dialog or opens the next activity the current screen started. When a pass finds neither, the
 * final screen and every dialog still showing are printed as a tree of their visible text.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.testing.Screens;

import com.solravio.jtg.mggz.R;
import com.solravio.jtg.mggz.ui.activity.SplashActivity;
import com.solravio.jtg.mggz.ui.dialog.PrivacyPolicyDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start (README "Start"): the app as the launcher starts it, against the back-end stand-in; prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends Screens {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The loop has no step limit and ends only when a screen starts no further activity.
        for (Intent next; ; ) {
            advanceClock(Duration.ofSeconds(2));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // continue skips the started-activity check, so the next pass looks at the same screen
            // again after the dialog is dismissed.
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
                System.out.println("[start] " + screen.getClass().getSimpleName() + ": privacy dialog, agree");
                dialog.findViewById(R.id.tv_right).performClick();
                continue;
            }
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // followed exactly once.
            if ((next = shadowOf(screen).getNextStartedActivity()) == null) break;
            System.out.println("[start] " + screen.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            screen = open(next);
        }
        System.out.println("[start] screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("[start] dialog: " + d.getClass().getSimpleName());
                print(d.getWindow().getDecorView());
            }
        }
    }

    private static void print(View view) {
        // An invisible view is skipped together with its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, and a TextView with neither prints nothing.
            if (text.getText().length() > 0) System.out.println("[start]   " + view.getClass().getSimpleName() + ": " + text.getText());
            else if (text.getHint() != null) System.out.println("[start]   " + view.getClass().getSimpleName() + " (hint): " + text.getHint());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the output follows the layout depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
