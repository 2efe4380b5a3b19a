/*
 * Loads an array of drawable resource ids into a list of image previews with Glide, for any editor
 * tab. Only for SHADERS does it show two overlay images on the selected row and report taps to the
 * activity, which must then implement ShaderSelectListener. Every tab records the tapped row and
 * rebinds the list.
 */
package sticker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.bumptech.glide.Glide;

public class ShaderAdapter extends RecyclerView.Adapter<ShaderAdapter.ShaderViewHolder> {


    private Activity activity;
    private int[] images;
    private LayoutInflater inflater;
    private EditorTab shaderType;
    /**
     * Row showing the overlays in SHADERS mode; 100 matches no row of a list with at most 100
     * entries.
     */
    private int selectedPosition = 100;

    public ShaderAdapter(Activity activity, int[] images, EditorTab type) {
        this.shaderType = type;
        this.activity = activity;

        this.inflater = LayoutInflater.from(activity);
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    @Override
    public void onBindViewHolder(ShaderViewHolder shaderViewHolder, int i) {


        // Outside SHADERS the overlay visibility is never set here, so it stays as the layout or
        // an earlier bind left it.
        if (shaderType == EditorTab.SHADERS) {


            if (selectedPosition == i) {
                shaderViewHolder.selectionImage.setVisibility(View.VISIBLE);
                shaderViewHolder.previewImage2.setVisibility(View.VISIBLE);

            } else {
                shaderViewHolder.selectionImage.setVisibility(View.INVISIBLE);
                shaderViewHolder.previewImage2.setVisibility(View.INVISIBLE);

            }


            Glide.with(activity).load(images[i]).into(shaderViewHolder.previewImage);

        } else {

            Glide.with(activity).load(images[i]).into(shaderViewHolder.previewImage);
        }

        shaderViewHolder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPosition = i;
                if (shaderType == EditorTab.SHADERS) {
                    // The cast runs at tap time, so an activity that lacks ShaderSelectListener
                    // throws ClassCastException on the first tap in SHADERS mode.
                    ShaderSelectListener shaderSelectListener = ((ShaderSelectListener) activity);
                    shaderSelectListener.onShaderSelected(i);
                }
                // Needed to move the overlays off the previous row; it runs in every tab.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public ShaderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.shaders_item, null);
        ShaderViewHolder theThemeViewHolder = new ShaderViewHolder(view);
        return theThemeViewHolder;
    }

    public class ShaderViewHolder extends RecyclerView.ViewHolder {
        /**
         * previewImage takes taps and the Glide image; previewImage2 and selectionImage are the
         * selection overlays.
         */
        private final ImageView previewImage, previewImage2, selectionImage;

        ShaderViewHolder(View v) {
            super(v);
            previewImage = v.findViewById(R.id.iv_recycle);
            previewImage2 = v.findViewById(R.id.iv_recycle2);
            selectionImage = v.findViewById(R.id.selection);
        }
    }

    public interface ShaderSelectListener {
        void onShaderSelected(int position);
    }
}
