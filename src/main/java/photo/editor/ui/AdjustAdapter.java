/*
 * Lists seven image adjustments in a RecyclerView and turns a slider position into a filter
 * strength on an ImageGLSurfaceView. The constructor builds two parallel lists of AdjustItem:
 * items, whose icons depend on the theme, and altItems, whose icons are shown for the selected
 * row. A tap on a row stores its position in selectedIndex, tells the OnAdjustSelectedListener and
 * redraws every row so the highlighted icon moves. The caller then drives AdjustItem.apply with a
 * 0..1 progress, which maps it into the item's range and sets the intensity of the filter whose
 * index is the item's type.
 */
package photo.editor.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ThemePrefs;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.wysaid.view.ImageGLSurfaceView;

public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.AdjustViewHolder> {

    /**
     * Filter chain in the org.wysaid rule syntax. Its seven entries, counted from 0, are
     * brightness 0, contrast 1, saturation 2, sharpen 3, exposure 4, hue 5 and vigblend 6, which
     * are the same numbers initItems gives as type. Each starting value equals the defaultValue of
     * the item with that type.
     */
    public String filterTemplate = " @adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0 @adjust exposure 0 @adjust hue 0 @vigblend mix 0 0 0 255 0 0 1.0 0.5 0.5 3";
    /**
     * Row data in display order; getItemCount, getSelectedItem and buildFilterParams all index
     * into it by list position.
     */
    public List<AdjustItem> items = new ArrayList<>();
    /**
     * A list position, not an AdjustItem type; starting at 0 makes the first row show its
     * alternate icon before any tap.
     */
    public int selectedIndex = 0;
    private Context context;
    public OnAdjustSelectedListener listener;
    /**
     * Must keep the same length and order as items, because onBindViewHolder reads both lists with
     * the same position.
     */
    public List<AdjustItem> altItems = new ArrayList<>();

    public AdjustAdapter(Context context, OnAdjustSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        // Runs after context is set, since initItems reads strings, drawables and the theme
        // through it.
        this.initItems();

    }

    private void initItems() {
        items = new ArrayList<>();
        AdjustItem brightnessItem;
        // Theme mode 1 selects the drawables prefixed with d, and any other value selects the
        // plain set; altItems below is the same for every theme.
        int theme = new ThemePrefs(context).getThemeMode();
        if (theme == 1) {
            brightnessItem = new AdjustItem(0, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.dbrightness), -1.0f, 0.0f, 1.0f);
            items.add(brightnessItem);
            // Contrast bottoms out at 0.1, not 0, and its default of 1.0 sits at the slider
            // midpoint.
            AdjustItem contrast = new AdjustItem(1, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.dcontrast), 0.1f, 1.0f, 3.0f);
            items.add(contrast);
            AdjustItem saturation = new AdjustItem(2, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.dsaturation), 0.0f, 1.0f, 3.0f);
            items.add(saturation);
            // From here on, list order and type differ: hue is fourth in the list but has type 5,
            // and apply sends type, not the list position, to the view.
            AdjustItem hue = new AdjustItem(5, context.getString(R.string.hue), "hue", context.getDrawable(R.drawable.dhue), -2.0f, 0.0f, 2.0f);
            items.add(hue);
            AdjustItem sharpen = new AdjustItem(3, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.dsharpen), -1.0f, 0.0f, 10.0f);
            items.add(sharpen);
            AdjustItem highlight = new AdjustItem(4, context.getString(R.string.hightlight), "hightlight", context.getDrawable(R.drawable.dhighlight), -2.0f, 0.0f, 2.0f);
            items.add(highlight);
            AdjustItem vignette = new AdjustItem(6, context.getString(R.string.vignette), "vignette", context.getDrawable(R.drawable.dvignette), -2.0f, 0.0f, 12.0f);
            items.add(vignette);

        } else {
            brightnessItem = new AdjustItem(0, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.brightness), -1.0f, 0.0f, 1.0f);
            items.add(brightnessItem);
            AdjustItem contrast = new AdjustItem(1, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.contrast), 0.1f, 1.0f, 3.0f);
            items.add(contrast);
            AdjustItem saturation = new AdjustItem(2, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.saturation), 0.0f, 1.0f, 3.0f);
            items.add(saturation);
            AdjustItem hue = new AdjustItem(5, context.getString(R.string.hue), "hue", context.getDrawable(R.drawable.hue), -2.0f, 0.0f, 2.0f);
            items.add(hue);
            AdjustItem sharpen = new AdjustItem(3, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.sharpen), -1.0f, 0.0f, 10.0f);
            items.add(sharpen);
            AdjustItem highlight = new AdjustItem(4, context.getString(R.string.hightlight), "hightlight", context.getDrawable(R.drawable.highlight), -2.0f, 0.0f, 2.0f);
            items.add(highlight);
            AdjustItem vignette = new AdjustItem(6, context.getString(R.string.vignette), "vignette", context.getDrawable(R.drawable.vignette), -2.0f, 0.0f, 12.0f);
            items.add(vignette);
        }

        this.altItems = new ArrayList<>();
        AdjustItem brightnessItem2 = new AdjustItem(0, context.getString(R.string.brightness), "brightness", context.getDrawable(R.drawable.brightness1), -1.0f, 0.0f, 1.0f);
        altItems.add(brightnessItem2);
        AdjustItem contrast2 = new AdjustItem(1, context.getString(R.string.contrast), "contrast", context.getDrawable(R.drawable.contrast1), 0.1f, 1.0f, 3.0f);
        altItems.add(contrast2);
        AdjustItem saturation2 = new AdjustItem(2, context.getString(R.string.saturation), "saturation", context.getDrawable(R.drawable.saturation1), 0.0f, 1.0f, 3.0f);
        altItems.add(saturation2);
        AdjustItem hue2 = new AdjustItem(5, context.getString(R.string.hue), "hue", context.getDrawable(R.drawable.hue1), -2.0f, 0.0f, 2.0f);
        altItems.add(hue2);
        AdjustItem sharpen2 = new AdjustItem(3, context.getString(R.string.sharpen), "sharpen", context.getDrawable(R.drawable.sharpen1), -1.0f, 0.0f, 10.0f);
        altItems.add(sharpen2);
        AdjustItem highlight2 = new AdjustItem(4, context.getString(R.string.hightlight), "hightlight", context.getDrawable(R.drawable.highlight1), -2.0f, 0.0f, 2.0f);
        altItems.add(highlight2);
        AdjustItem vignette2 = new AdjustItem(6, context.getString(R.string.vignette), "vignette", context.getDrawable(R.drawable.vignette1), -2.0f, 0.0f, 12.0f);
        altItems.add(vignette2);
    }

    @Override
    public AdjustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust, parent, false));
    }

    @Override
    public void onBindViewHolder(AdjustViewHolder holder, int position) {
        holder.label.setText((items.get(position)).label);
        holder.icon.setImageDrawable((items.get(position)).icon);
        // The selected entry shows its icon from the alternate set
        List<AdjustItem> iconSource = (selectedIndex == position ? altItems : items);
        holder.icon.setImageDrawable(iconSource.get(position).icon);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Reads selectedIndex as a list position, so any outside write to that public field must stay
     * within 0..6.
     */
    public AdjustItem getSelectedItem() {
        return items.get(selectedIndex);
    }

    /**
     * Reports the item at position to the listener as a tap would, but leaves selectedIndex and
     * the drawn icons unchanged.
     */
    public void selectItem(int position) {
        listener.onItemSelected(items.get(position), position, this);

    }

    /**
     * Runs filterTemplate through MessageFormat, so any single quote or brace later added to the
     * template is read as format syntax.
     */
    public String buildFilterParams() {
        return MessageFormat.format(filterTemplate, (items.get(0)).defaultValue + "", items.get(1).defaultValue + ""
                , items.get(2).defaultValue + "", items.get(3).defaultValue + "", items.get(4).defaultValue + "", items.get(5).defaultValue + ""
                , items.get(5).defaultValue + "");
    }

    /**
     * One adjustment: its display data, a value range with the default at the slider midpoint, and
     * the progress and value from the last apply.
     */
    public class AdjustItem {
        public int type;
        Drawable icon;
        public String label;
        /**
         * 0.5 is the slider midpoint, which progressToValue maps to defaultValue.
         */
        public float progress = 0.5f;
        String key;
        public float minValue;
        /**
         * Set only by apply; until then it stays 0, whatever the default is.
         */
        public float value;
        public float defaultValue;
        public float maxValue;

        AdjustItem(int type, String label, String key, Drawable icon, float minValue, float defaultValue, float maxValue) {
            this.type = type;
            this.label = label;
            this.key = key;
            this.icon = icon;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.maxValue = maxValue;
        }

        // Maps 0..0.5 onto min..default and 0.5..1 onto default..max
        public float progressToValue(float progress) {
            // Example for contrast (0.1, 1.0, 3.0): progress 0.25 gives 0.1 + 0.9 * 0.25 * 2 =
            // 0.55, and 0.75 gives 3.0 + (1.0 - 3.0) * 0.25 * 2 = 2.0. Values outside 0..1 are
            // clamped to the ends.
            if (progress <= 0.0f) {
                return this.minValue;
            }
            if (progress >= 1.0f) {
                return this.maxValue;
            }
            if (progress <= 0.5f) {
                return this.minValue + ((this.defaultValue - this.minValue) * progress * 2.0f);
            }
            // Counts back from maxValue. At progress 0.5 this gives max + (default - max) =
            // default, so the two halves meet at the default.
            return (this.maxValue + ((this.defaultValue - this.maxValue) * (1.0f - progress)) * 2.0f);
        }

        /**
         * When view is null nothing changes; otherwise it records progress and the mapped value,
         * then sets the intensity at index type, passing recordingMode through.
         */
        public void apply(ImageGLSurfaceView view, float progress, boolean recordingMode) {
            if (view != null) {
                this.progress = progress;
                this.value = progressToValue(progress);
                view.setFilterIntensityForIndex(this.value, this.type, recordingMode);
            }
        }
    }

    /**
     * Holds one row's icon and label views; its click listener is the only place in this class
     * that changes selectedIndex.
     */
    class AdjustViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        AdjustViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.image_view_adjust_icon);
            this.label = (TextView) view.findViewById(R.id.text_view_adjust_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's current adapter position becomes the selection; the listener is
                    // called before the rows are redrawn. Until that redraw the row has no
                    // position, and a tap in between is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedIndex = getAdapterPosition();
                    AdjustAdapter.this.listener.onItemSelected(AdjustAdapter.this.items.get(AdjustAdapter.this.selectedIndex), AdjustAdapter.this.selectedIndex, AdjustAdapter.this);
                    // Every row is redrawn because both the newly selected row and the previously
                    // selected row must swap icons.
                    AdjustAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
