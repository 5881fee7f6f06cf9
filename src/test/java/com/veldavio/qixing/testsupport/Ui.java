package com.veldavio.qixing.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What a user sees and taps: views found by their text, and the screen a tap starts. */
public final class Ui {
    private Ui() {
    }

    /** A fresh store, with ButterKnife's click gate open. */
    public static void fresh() {
        butterknife.internal.ClickGate.open();
        Backend.reset();
    }

    /** fresh(), with the seeded user 小明 logged in. */
    public static void loggedIn() {
        fresh();
        Backend.login("13800138001", "abc12345");
    }

    /** The first shown TextView under root whose text is exactly the given one, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    public static View row(View root, String text) {
        return rowOf(text(root, text));
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the text where it is tappable: the text itself or the nearest parent with a click listener. */
    public static void tap(View root, String text) {
        View view = text(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started last and not yet taken, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until a screen is started and returns it. */
    public static Intent waitForStart() {
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    public static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
