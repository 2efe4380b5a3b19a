/*
 * Backs a RecyclerView grid of image files. The adapter keeps a context, a list of file paths and
 * a click listener. Each bound cell asks Glide to load the path at its position into the cell's
 * image view, centre-cropped. The holder's click handler passes the tapped view and its adapter
 * position to the listener.
 */
package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welsato.manhairstyle_newphotoeditor2022.R;

import java.util.ArrayList;

/**
 * Grid cells of saved image files, loaded by Glide from their paths; a tap hands the cell and its
 * position to the listener.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so its current size is the item count.
     */
    private ArrayList<String> paths;
    private OnItemClickListener listener;

    public ImageGridAdapter(Context context, ArrayList<String> paths, OnItemClickListener listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Glide loads asynchronously, so a recycled cell gets the new path's request in place of
        // the old one.
        Glide.with(context).load(paths.get(position)).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.grid_image);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so it follows later
                    // moves of the cell.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
