/*
 * Shows a fixed list of 16 rows, each drawing its text with a two-color vertical gradient chosen
 * by row position. Each bind builds that row's LinearGradient and sets it on the text paint and on
 * a fresh PaintDrawable. It then marks the selected row red and all others white, and wires a tap
 * handler. A tap reports the position to the context, which must implement GradientSelectListener,
 * records it as selected and rebinds every row.
 */
package sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {

    private Context context;
    /**
     * -1 means no row is selected, so every row starts with a white marker.
     */
    private int selectedIndex = -1;

    /**
     * Palette read by index in some cases: case 3 uses entries 3 and 4, case 6 entries 12 and 8,
     * case 10 entries 1 and 2.
     */
    private String[] colors = {"#3F51B5", "#FF4081", "#000000",

            "#FFFF00", "#FF4500", "#FF00FF",

            "#DC143C", "#C71585", "#BA55D3",

            "#000080", "#006400", "#00BFFF",
            "#191970", "#8B4513", "#F0DC82",

            "#FF007F", "#DE5D83", "#FF9966",
            "#7FFFD4", "#008B8B", "#872657",
            "#FF1C00", "#002147"};


    /**
     * Only the context is stored; it also serves as the inflater source and as the selection
     * listener.
     */
    public GradientAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not follow the palette length, so positions run from 0 to
        // 15.
        return 16;
    }


    @Override
    public void onBindViewHolder(GradientViewHolder gradientViewHolder, int i) {
        // A new rectangular PaintDrawable with corner radius 5 is made on every bind and receives
        // the same shader as the text.
        PaintDrawable shape = new PaintDrawable();
        shape.setShape(new RectShape());
        shape.setCornerRadius(5);

        switch (i) {
            case 0:
                // Every case builds the same kind of gradient: vertical from y 0 to y 50 in the
                // text's drawing coordinates, with stops at both ends and MIRROR tiling. Past 50
                // the colors reflect, so here dark gray at the top reaches cyan at 50 and is back
                // to dark gray at 100, and y 75 matches y 25.
                Shader shader = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.DKGRAY, Color.CYAN}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                // Setting a shader on the TextView's paint makes the text draw with the gradient
                // instead of a flat color; it is set on every bind, so a recycled holder takes its
                // new row's gradient.
                gradientViewHolder.gradientText.getPaint().setShader(shader);
                shape.getPaint().setShader(shader);
                break;
            case 1:
                // Cases with literal hex stops parse them on each bind; Color.parseColor accepts
                // the #RRGGBB form used here in either letter case.
                Shader shader2 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#DD5E89"), Color.parseColor("#031cbc")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader2);
                shape.getPaint().setShader(shader2);
                break;
            case 2:
                Shader shader3 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#4CB8C4"), Color.parseColor("#3CD3AD")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader3);
                shape.getPaint().setShader(shader3);
                break;
            case 3:
                Shader shader4 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor(colors[3]), Color.parseColor(colors[4])}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader4);
                shape.getPaint().setShader(shader4);
                break;
            case 4:
                Shader shader5 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#FF512F"), Color.parseColor("#F09819")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader5);
                shape.getPaint().setShader(shader5);
                break;
            case 5:
                Shader shader6 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor(colors[5]), Color.parseColor(colors[6])}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader6);
                shape.getPaint().setShader(shader6);
                break;
            case 6:
                // This case reverses palette order, starting from entry 12 and ending at entry 8.
                Shader shader7 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor(colors[12]), Color.parseColor(colors[8])}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader7);
                shape.getPaint().setShader(shader7);
                break;
            case 7:
                Shader shader8 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor(colors[9]), Color.parseColor(colors[10])}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader8);
                shape.getPaint().setShader(shader8);
                break;
            case 8:
                Shader shader9 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#0b89d3"), Color.parseColor("#24e0f9")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader9);
                shape.getPaint().setShader(shader9);
                break;
            case 9:
                Shader shader10 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#ffff00"), Color.parseColor("#ff7900")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader10);
                shape.getPaint().setShader(shader10);
                break;
            case 10:
                Shader shader11 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor(colors[1]), Color.parseColor(colors[2])}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader11);
                shape.getPaint().setShader(shader11);
                break;
            case 11:
                Shader shader12 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#7518a2"), Color.parseColor("#ffba4d")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader12);
                shape.getPaint().setShader(shader12);
                break;
            case 12:
                Shader shader13 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#b721ff"), Color.parseColor("#21d4fd")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader13);
                shape.getPaint().setShader(shader13);
                break;
            case 13:
                Shader shader14 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#73ff4d"), Color.parseColor("#1488a1")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader14);
                shape.getPaint().setShader(shader14);
                break;
            case 14:
                Shader shader15 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#1D2B64"), Color.parseColor("#75102e")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader15);
                shape.getPaint().setShader(shader15);
                break;
            case 15:
                Shader shader16 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#55a0ff"), Color.parseColor("#c160ff")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader16);
                shape.getPaint().setShader(shader16);
                break;
            case 16:
                Shader shader17 = new LinearGradient(
                        0, 0, 0, 50,
                        new int[]{Color.parseColor("#ff6094"), Color.parseColor("#9c32e5")}, new float[]{0, 1}, Shader.TileMode.MIRROR);
                gradientViewHolder.gradientText.getPaint().setShader(shader17);
                shape.getPaint().setShader(shader17);
                break;

        }

        // The lambda captures the bound position i, so the reported index is the one from this
        // bind.
        gradientViewHolder.gradientTouchView.setOnClickListener(v -> {
            // The cast happens at tap time, so a context that does not implement
            // GradientSelectListener throws ClassCastException on the first tap, not when the
            // adapter is built.
            GradientSelectListener listener = ((GradientSelectListener) context);
            // The listener is called before selectedIndex changes and before the rows are rebound.
            listener.onGradientSelected(i);
            selectedIndex = i;
            // Rebinding every row is what moves the red marker off the previously selected row.
            notifyDataSetChanged();
        });

        // Both colors are set explicitly because recycled holders keep the last bind's background.
        if (selectedIndex == i) {
            gradientViewHolder.selectionView.setBackgroundColor(Color.RED);
        } else {
            gradientViewHolder.selectionView.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with the RecyclerView as parent but not attached lets the item's layout
        // parameters come from its root attributes.
        View view = inflater.inflate(R.layout.gd_item_layout, viewGroup, false);
        GradientViewHolder theThemeViewHolder = new GradientViewHolder(view);
        return theThemeViewHolder;
    }

    /**
     * Looks up the text that carries the gradient, the view that takes taps and the layout whose
     * background marks selection.
     */
    public class GradientViewHolder extends RecyclerView.ViewHolder {

        private TextView gradientText;
        private View gradientTouchView;
        private RelativeLayout selectionView;

        GradientViewHolder(View itemView) {
            super(itemView);

            gradientText = itemView.findViewById(R.id.bt_gradient);
            gradientTouchView = itemView.findViewById(R.id.gradient_touch_view);
            selectionView = itemView.findViewById(R.id.sel_btn);

        }
    }

    /**
     * Implemented by the context passed to the constructor; receives the tapped row's position, 0
     * to 15.
     */
    public interface GradientSelectListener {
        void onGradientSelected(int position);
    }
}
