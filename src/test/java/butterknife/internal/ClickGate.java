package butterknife.internal;

/**
 * ButterKnife lets one click through until its static gate is reopened on the main looper; a
 * test that ends right after a click leaves the gate shut for the next test, whose queue
 * Robolectric has cleared. Tests reopen it before they start.
 */
public final class ClickGate {
    private ClickGate() {
    }

    public static void open() {
        DebouncingOnClickListener.enabled = true;
    }
}
