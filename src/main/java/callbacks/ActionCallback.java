package callbacks;

/**
 * The next step of a screen, run once the interstitial step is over.
 */
public interface ActionCallback {
    /**
     * Takes no arguments; whatever the next step needs comes from the screen itself.
     */
    void onAction();
}
