/*
 * Binds an array of color strings to a list of swatches: position 0 shows a picker icon and every
 * other position paints its swatch with the parsed color. A tap records the tapped position as
 * selected and reports it to the optional listener. It then rebinds every row so only that row
 * shows the selection image.
 */
package sticker;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {


    private Activity activity;
    private String[] colors;
    ColorSelectListener listener;
    private LayoutInflater inflater;
    /**
     * Index of the row showing the selection image; the start value 100 matches no row of a list
     * with at most 100 entries.
     */
    private int selectedPosition = 100;

    public ColorAdapter(Activity activity, String[] colors, ColorSelectListener selectListener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.colors = colors;
        this.listener = selectListener;
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        if (position == 0) {
            holder.colorImage.setImageResource(R.drawable.color_pickar);
        } else {
            holder.colorImage.setImageResource(R.drawable.sticker_transparent_background);
            // Color.parseColor throws IllegalArgumentException for any entry it cannot parse, so
            // each entry past index 0 must be a valid color string; entry 0 is never parsed.
            holder.colorImage.setBackgroundColor(Color.parseColor(colors[position]));


        }

        // Visibility is set on both branches because recycled holders keep the state of their last
        // bind.
        if (selectedPosition == position) {
            holder.selectionImage.setVisibility(View.VISIBLE);

        } else {
            holder.selectionImage.setVisibility(View.INVISIBLE);

        }


        holder.colorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPosition = position;
                if (listener != null) {
                    // The listener is passed the holder's adapter position, not the captured position.
                    listener.onColorSelected(holder.getAdapterPosition());
                }

                // A full rebind is needed to hide the mark on the previously selected row.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.shadow_color, null);
        ColorViewHolder theThemeViewHolder = new ColorViewHolder(view);
        return theThemeViewHolder;
    }


    public class ColorViewHolder extends RecyclerView.ViewHolder {
        private final ImageView colorImage, selectionImage;

        ColorViewHolder(View v) {
            super(v);
            colorImage = v.findViewById(R.id.iv_recycle);
            selectionImage = v.findViewById(R.id.selection);

        }
    }

    public interface ColorSelectListener {
        void onColorSelected(int position);
    }

}
