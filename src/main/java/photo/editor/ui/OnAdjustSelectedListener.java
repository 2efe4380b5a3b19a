/*
 * Callback for a chosen adjustment, given the item, its row position and the adapter it came from.
 */
package photo.editor.ui;

public interface OnAdjustSelectedListener {
    void onItemSelected(AdjustAdapter.AdjustItem adjustItem, int position, AdjustAdapter adapter);
}
