package com.veldavio.qixing.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.veldavio.qixing.testsupport.Backend;
import com.veldavio.stubserver.StoreAccess;

import butterknife.internal.ClickGate;

import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * What the mine tests share: a seeded user signed in, a screen opened as the app opens it, rows of
 * a list once they are shown.
 */
final class MineTests {
    private MineTests() {
    }

    /** Resets the stand-in and signs in 小明 (user 1). */
    static void signIn() {
        ClickGate.open();
        Backend.reset();
        Backend.login("13800138001", "abc12345");
    }

    /** Opens a screen by its own start method, called from a plain caller screen. */
    static <T extends Activity> T open(Class<T> type, Consumer<Context> start) {
        ClickGate.open();
        start.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return openStarted(type);
    }

    /** The screen that the app last asked to open. */
    static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list once it shows at least n rows. */
    static RecyclerView rows(View root, int listId, int n) {
        RecyclerView list = root.findViewById(listId);
        Backend.waitFor(() -> list.getChildCount() >= n);
        return list;
    }

    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The row at an adapter position, scrolled into view. */
    static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String textAt(RecyclerView list, int position, int id) {
        return ((TextView) at(list, position).findViewById(id)).getText().toString();
    }

    /** A finished purchase of the course by 小明 (user 1), beyond the seed. */
    static void bought(int courseId) {
        JsonObject order = new JsonObject();
        order.addProperty("userId", 1);
        order.addProperty("courseId", courseId);
        order.addProperty("orderNo", "QX2" + courseId);
        order.addProperty("kind", "COURSE");
        order.addProperty("orderStatus", "ORDERFINISH");
        StoreAccess.add(Backend.server(), "orders", "orderId", order);
    }
}
