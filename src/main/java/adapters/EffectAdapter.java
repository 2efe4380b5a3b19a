/*
 * Feeds a RecyclerView from two parallel arrays, names and thumbnail drawable ids, matched by
 * index. Each row is inflated from item_effect, and a click reports its position through the
 * listener given to the constructor. The item count comes from names alone, so thumbnails must
 * hold at least as many entries.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

/**
 * Row of effects, each a thumbnail over its name; a tap hands the row's position to the listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    public interface EffectSelectListener {
        void onEffectSelected(int position);
    }

    private Context context;
    private String[] names;
    private int[] thumbnails;
    private EffectSelectListener listener;

    public EffectAdapter(Context context, String[] names, int[] thumbnails, EffectSelectListener listener) {
        this.context = context;
        this.names = names;
        this.thumbnails = thumbnails;
        this.listener = listener;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params from item_effect take effect.
        return new EffectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.name.setText(names[position]);
        holder.thumbnail.setImageResource(thumbnails[position]);
    }

    @Override
    public int getItemCount() {
        // names.length bounds both arrays, so a shorter thumbnails array fails in
        // onBindViewHolder.
        return names.length;
    }

    /**
     * Not static, so the click handler can reach the adapter's listener.
     */
    class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView name;

        EffectViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image_view_effect_thumb);
            name = view.findViewById(R.id.text_view_effect_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than saved at bind, so a
                    // recycled holder reports its current row; while the adapter is being updated
                    // it can be NO_POSITION (-1).
                    listener.onEffectSelected(getAdapterPosition());
                }
            });
        }
    }
}
