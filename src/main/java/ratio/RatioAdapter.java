/*
 * Shows six fixed aspect ratios in a RecyclerView row. Each cell shows its ratio as X:Y, or the
 * free label for the first cell. A tap hands that AspectRatio object to the listener given through
 * setListener.
 */
package ratio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

import aspect.AspectRatio;

/**
 * The crop ratios in a row; the first entry, 10:10, stands for the free crop.
 */
public class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.RatioViewHolder> {

    public interface RatioListener {
        void onAspectRatioSelected(AspectRatio aspectRatio);
    }

    /**
     * 10:10 has the same shape as 1:1. Only its place at position 0 gets it the free label, so
     * moving an entry changes which one is shown as free.
     */
    private final AspectRatio[] ratios = {
            new AspectRatio(10, 10), new AspectRatio(1, 1), new AspectRatio(4, 3),
            new AspectRatio(3, 4), new AspectRatio(16, 9), new AspectRatio(9, 16)};
    private RatioListener listener;

    public void setListener(RatioListener listener) {
        this.listener = listener;
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, int position) {
        AspectRatio ratio = ratios[position];
        holder.ratioText.setText(position == 0 ? holder.itemView.getContext().getString(R.string.free)
                : ratio.getRatioX() + ":" + ratio.getRatioY());
        // The click handler is set again on each bind, so a reused cell reports the ratio at its
        // current position. setListener must be called before the first tap, since the listener is
        // called directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAspectRatioSelected(ratio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }

    static class RatioViewHolder extends RecyclerView.ViewHolder {
        TextView ratioText;

        RatioViewHolder(View itemView) {
            super(itemView);
            ratioText = itemView.findViewById(R.id.text_ratio);
        }
    }
}
