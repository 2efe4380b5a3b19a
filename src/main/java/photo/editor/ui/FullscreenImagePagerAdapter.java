/*
 * Shows image files one per page in a ViewPager, each in a zoomable TouchImageView with a close
 * button. instantiateItem inflates a page, decodes the file at that position down-sampled to about
 * screen size, adds the page to the container and returns its root view as the page key.
 * isViewFromObject and destroyItem rely on that key being the same RelativeLayout.
 */
package photo.editor.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.mywork.TouchImageView;

import java.util.ArrayList;

public class FullscreenImagePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<String> imagePaths;

    public FullscreenImagePagerAdapter(Activity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    public int getCount() {
        return this.imagePaths.size();
    }

    public boolean isViewFromObject(View view, Object obj) {
        // Casts the key to RelativeLayout, so the root of layout_fullscreen_image must be one, or
        // paging throws ClassCastException.
        return view == ((RelativeLayout) obj);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = this.inflater.inflate(R.layout.layout_fullscreen_image, container, false);
        TouchImageView imgDisplay = (TouchImageView) viewLayout.findViewById(R.id.imgDisplay);
        ImageButton btnClose = (ImageButton) viewLayout.findViewById(R.id.btnClose);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Reads the size first, then decodes at the largest halving that still covers the
        // screen's longer side, so a camera photo is not held at full size. This runs on the
        // calling thread. If the file cannot be decoded, decodeFile returns null and the page
        // has no image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.imagePaths.get(position), options);
        DisplayMetrics screen = this.activity.getResources().getDisplayMetrics();
        int screenSide = Math.max(screen.widthPixels, screen.heightPixels);
        options.inSampleSize = 1;
        // Example: with a longer screen side of 2340, an 8000x6000 photo goes to 2, because 8000 /
        // 2 = 4000 still covers the screen, and stops there because 8000 / 4 = 2000 falls short; a
        // 4000x3000 photo stays at 1.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= screenSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        imgDisplay.setImageBitmap(BitmapFactory.decodeFile(this.imagePaths.get(position), options));
        // Closing from any page finishes the whole activity, not just that page.
        btnClose.setOnClickListener(new CloseButtonListener());
        container.addView(viewLayout);
        return viewLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }


    class CloseButtonListener implements View.OnClickListener {
        CloseButtonListener() {
        }

        public void onClick(View view) {
            FullscreenImagePagerAdapter.this.activity.finish();
        }
    }
}
