package com.veldavio.qixing.testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Finds what a screen shows: the texts under an id, or the view that shows a text. */
public final class ViewTexts {
    private ViewTexts() {
    }

    /** The texts of the TextViews with this id under root, in layout order. */
    public static List<String> of(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, null, texts, new ArrayList<>());
        return texts;
    }

    /** The first view under root whose text is exactly this, or null. */
    public static View withText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, View.NO_ID, text, new ArrayList<>(), views);
        return views.isEmpty() ? null : views.get(0);
    }

    /** The list row (a RecyclerView's child) that holds this view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void collect(View view, int id, String text, List<String> texts, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (id != View.NO_ID && view.getId() == id) texts.add(shown);
            if (shown.equals(text)) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, text, texts, views);
            }
        }
    }
}
