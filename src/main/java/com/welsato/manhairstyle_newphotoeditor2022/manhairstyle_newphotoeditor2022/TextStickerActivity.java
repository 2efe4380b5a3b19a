/*
 * Runs a screen where the user types text, adds it as a sticker on a StickerView and styles it
 * with fonts, textures, gradients, colours, shadows and strokes before returning to the caller.
 * Edits go to the static EditorActivity.textStickerInProgress, while shadow colour, stroke width
 * and text colour live in static AdConfig fields that several handlers both read and write.
 * onCreate wires a bottom tab row where a tab shows its own panel and hides the others, and every
 * tab but the add-text one refuses to act while the add-text prompt is visible, that is, before
 * any text has been accepted. fillMode records whether a bitmap texture is applied so the shadow
 * tab can refuse. The result goes back only through setResult and the static sticker fields.
 */
package com.welsato.manhairstyle_newphotoeditor2022.manhairstyle_newphotoeditor2022;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsato.manhairstyle_newphotoeditor2022.R;
import com.welsato.manhairstyle_newphotoeditor2022.textact.ColorSeekBar;
import com.welsato.manhairstyle_newphotoeditor2022.textact.StickerView;

import ads.AdActivity;
import ads.AdConfig;

import sticker.AbstractSticker;
import sticker.ColorAdapter;
import sticker.EditorTab;
import sticker.GradientAdapter;
import sticker.ShaderAdapter;
import sticker.TextSticker;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

/**
 * Implements the shader and gradient selection callbacks, so ShaderAdapter and GradientAdapter
 * report the tapped position straight to onShaderSelected and onGradientSelected on this activity.
 */
public class TextStickerActivity extends AdActivity implements ShaderAdapter.ShaderSelectListener, GradientAdapter.GradientSelectListener {
    TextView textLabel;
    TextView fontLabel;
    TextView textureLabel;
    TextView colorLabel;
    TextView shadowLabel;
    TextView stockLabel;
    ImageView textIcon;
    ImageView fontIcon;
    ImageView textureIcon;
    ImageView colorIcon;
    ImageView shadowIcon;
    ImageView strokeIcon;
    LinearLayout textTab;
    LinearLayout fontTab;
    LinearLayout textureTab;
    LinearLayout colorTab;
    LinearLayout shadowTab;
    LinearLayout stockTab;
    LinearLayout strokeTab;
    /**
     * Asset file names under fonts/ that FontAdapter shows, one grid cell per entry. Index 0 is
     * the same file the add-text dialog applies by default, which matches FontAdapter's initial
     * selectedIndex of 0.
     */
    String[] fontNames = {"millenia personal use.ttf", "Roboto.ttf", "Robus.ttf", "Rooster persona use.ttf", "Bebas neue regular.ttf", "Staatliches regular.ttf", "SunnySpeus regular.ttf", "kool Beans.ttf", "Montserrat bold.ttf", "Bookmark old style bold.ttf", "Lemon Milk bold.ttf", "jokerman.ttf", "harlow solid italic.ttf", "Gvtime.ttf", "grobold.ttf", "Comfortaa bold.ttf", "KBY ourejust my type.ttf", "Foot light mt light.ttf", "Lemon milk.ttf", "seculat one.ttf"};
    /**
     * Hex colour strings that onGradientSelected picks by index, for example entries 3 and 4 for
     * gradient case 3, so reordering this array changes those gradients.
     */
    String[] colorHexes = {"#3F51B5", "#FF4081", "#000000", "#FFFF00", "#FF4500", "#FF00FF", "#DC143C", "#C71585", "#BA55D3", "#000080", "#006400", "#00BFFF", "#191970", "#8B4513", "#F0DC82", "#FF007F", "#DE5D83", "#FF9966", "#7FFFD4", "#008B8B", "#872657", "#FF1C00", "#002147"};
    SeekBar strokeSeekBar;
    DisplayMetrics displayMetrics;
    /**
     * 0 after the texture list's reset entry, 1 after a font, solid colour, shadow colour or
     * stroke colour is chosen, and 2 while a bitmap texture is applied. The shadow tab refuses to
     * open while it is 2. Gradients leave it unchanged.
     */
    int fillMode = 0;
    private LinearLayout shadowButton;
    private LinearLayout shadersButton;
    private LinearLayout fontsButton;
    private LinearLayout colorButton;
    private LinearLayout fontLayout, colorLayout, shadowLayout, shadersLayout, stockLayout;
    private RecyclerView fontRecycler, gradientRecycler, shadersRecycler, shadowColorRecycler, strokeColorRecycler;
    private ColorAdapter shadowColorAdapter, strokeColorAdapter;
    private ColorSeekBar textColorSeekBar;
    /**
     * Sticker read back from stickerView by the add-text dialog. The other handlers edit
     * EditorActivity.textStickerInProgress instead of this field.
     */
    private AbstractSticker currentSticker;
    /**
     * Visible until the first text is accepted. Its visibility is the guard that every tab except
     * add-text, and the save button, check before acting.
     */
    private TextView addTextPrompt;
    /**
     * Rebound each time showAddTextDialog runs. hideKeyboard reads its window token, so it needs
     * the dialog to have been built first.
     */
    private EditText editText;
    private StickerView stickerView;

    /**
     * Holds the same LinearGradient object as gradient after onGradientSelected. Only gradient is
     * passed to the sticker.
     */
    private Shader shader;
    /**
     * Colour strings for both the shadow list and the stroke list, loaded in onCreate. Entry 0
     * opens a picker and is never parsed. Every later entry goes through Color.parseColor.
     */
    private String[] shadowColorNames = new String[0];
    private SeekBar shadowIntensitySeekBar, shadowXSeekBar, shadowYSeekBar;
    private LinearGradient gradient;
    /**
     * Drawable resource ids for the textures. onShaderSelected decodes shaderBitmaps[position], so
     * the adapter's positions must index this array directly.
     */
    private int[] shaderBitmaps;
    /**
     * Shadow radius and x/y offsets, all 0 at start. The colour lists treat any one of them being
     * 0 as no shadow yet and substitute radius 1 with offsets 2 and 2.
     */
    private int shadowDx, shadowDy, shadowRadius;

    // Highlights the selected bottom tab and resets the others to the theme colour.
    private void highlightTab(int count) {
        // The theme's main_text_color attribute is resolved on every call, so the colour follows
        // whatever theme is active now.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.main_text_color, typedValue, true);
        int normalColor = ContextCompat.getColor(this, typedValue.resourceId);

        // count 0 to 5 maps to add text, font, texture, colour, shadow and stroke. The chosen tab
        // gets colorPrimary for its label and background and its alternate icon, the drawable with
        // a 1 suffix. The others get their normal icon. Any other value changes nothing.
        if (count == 0) {
            textLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            fontLabel.setTextColor(normalColor);
            textureLabel.setTextColor(normalColor);
            colorLabel.setTextColor(normalColor);
            shadowLabel.setTextColor(normalColor);
            stockLabel.setTextColor(normalColor);

            textIcon.setImageResource(R.drawable.add_text1);
            fontIcon.setImageResource(R.drawable.font_style);
            textureIcon.setImageResource(R.drawable.text_texture);
            colorIcon.setImageResource(R.drawable.text_color);
            shadowIcon.setImageResource(R.drawable.text_shadow);
            strokeIcon.setImageResource(R.drawable.txt_stroke);

            // In this case the other tabs' backgrounds use the white colour resource. Cases 1 to 5
            // use the resolved theme text colour instead.
            textTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            fontTab.setBackgroundColor(getResources().getColor(R.color.white));
            textureTab.setBackgroundColor(getResources().getColor(R.color.white));
            colorTab.setBackgroundColor(getResources().getColor(R.color.white));
            shadowTab.setBackgroundColor(getResources().getColor(R.color.white));
            stockTab.setBackgroundColor(getResources().getColor(R.color.white));
        } else if (count == 1) {
            textLabel.setTextColor(normalColor);
            fontLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            textureLabel.setTextColor(normalColor);
            colorLabel.setTextColor(normalColor);
            shadowLabel.setTextColor(normalColor);
            stockLabel.setTextColor(normalColor);

            textIcon.setImageResource(R.drawable.add_text);
            fontIcon.setImageResource(R.drawable.font_style1);
            textureIcon.setImageResource(R.drawable.text_texture);
            colorIcon.setImageResource(R.drawable.text_color);
            shadowIcon.setImageResource(R.drawable.text_shadow);
            strokeIcon.setImageResource(R.drawable.txt_stroke);

            textTab.setBackgroundColor(normalColor);
            fontTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            textureTab.setBackgroundColor(normalColor);
            colorTab.setBackgroundColor(normalColor);
            shadowTab.setBackgroundColor(normalColor);
            stockTab.setBackgroundColor(normalColor);
        } else if (count == 2) {
            textLabel.setTextColor(normalColor);
            fontLabel.setTextColor(normalColor);
            textureLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            colorLabel.setTextColor(normalColor);
            shadowLabel.setTextColor(normalColor);
            stockLabel.setTextColor(normalColor);

            textIcon.setImageResource(R.drawable.add_text);
            fontIcon.setImageResource(R.drawable.font_style);
            textureIcon.setImageResource(R.drawable.text_texture1);
            colorIcon.setImageResource(R.drawable.text_color);
            shadowIcon.setImageResource(R.drawable.text_shadow);
            strokeIcon.setImageResource(R.drawable.txt_stroke);

            textTab.setBackgroundColor(normalColor);
            fontTab.setBackgroundColor(normalColor);
            textureTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            colorTab.setBackgroundColor(normalColor);
            shadowTab.setBackgroundColor(normalColor);
            stockTab.setBackgroundColor(normalColor);
        } else if (count == 3) {
            textLabel.setTextColor(normalColor);
            fontLabel.setTextColor(normalColor);
            textureLabel.setTextColor(normalColor);
            colorLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            shadowLabel.setTextColor(normalColor);
            stockLabel.setTextColor(normalColor);

            textIcon.setImageResource(R.drawable.add_text);
            fontIcon.setImageResource(R.drawable.font_style);
            textureIcon.setImageResource(R.drawable.text_texture);
            colorIcon.setImageResource(R.drawable.text_color1);
            shadowIcon.setImageResource(R.drawable.text_shadow);
            strokeIcon.setImageResource(R.drawable.txt_stroke);

            textTab.setBackgroundColor(normalColor);
            fontTab.setBackgroundColor(normalColor);
            textureTab.setBackgroundColor(normalColor);
            colorTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            shadowTab.setBackgroundColor(normalColor);
            stockTab.setBackgroundColor(normalColor);
        } else if (count == 4) {
            textLabel.setTextColor(normalColor);
            fontLabel.setTextColor(normalColor);
            textureLabel.setTextColor(normalColor);
            colorLabel.setTextColor(normalColor);
            shadowLabel.setTextColor((getResources().getColor(R.color.colorPrimary)));
            stockLabel.setTextColor(normalColor);

            textIcon.setImageResource(R.drawable.add_text);
            fontIcon.setImageResource(R.drawable.font_style);
            textureIcon.setImageResource(R.drawable.text_texture);
            colorIcon.setImageResource(R.drawable.text_color);
            shadowIcon.setImageResource(R.drawable.text_shadow1);
            strokeIcon.setImageResource(R.drawable.txt_stroke);

            textTab.setBackgroundColor(normalColor);
            fontTab.setBackgroundColor(normalColor);
            textureTab.setBackgroundColor(normalColor);
            colorTab.setBackgroundColor(normalColor);
            shadowTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            stockTab.setBackgroundColor(normalColor);
        } else if (count == 5) {
            textLabel.setTextColor(normalColor);
            fontLabel.setTextColor(normalColor);
            textureLabel.setTextColor(normalColor);
            colorLabel.setTextColor(normalColor);
            shadowLabel.setTextColor(normalColor);
            stockLabel.setTextColor((getResources().getColor(R.color.colorPrimary)));

            textIcon.setImageResource(R.drawable.add_text);
            fontIcon.setImageResource(R.drawable.font_style);
            textureIcon.setImageResource(R.drawable.text_texture);
            colorIcon.setImageResource(R.drawable.text_color);
            shadowIcon.setImageResource(R.drawable.text_shadow);
            strokeIcon.setImageResource(R.drawable.txt_stroke1);

            textTab.setBackgroundColor(normalColor);
            fontTab.setBackgroundColor(normalColor);
            textureTab.setBackgroundColor(normalColor);
            colorTab.setBackgroundColor(normalColor);
            shadowTab.setBackgroundColor(normalColor);
            stockTab.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    public void showAddTextDialog() {
        // A new dialog is built on every call. The editText field is rebound to the new dialog's
        // input, and the done handler below reads that field.
        final Dialog dialog = new Dialog(this);
        // Window features must be requested before any content is set, so requestFeature runs
        // before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_add_text);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

        ImageView mIvClose = (ImageView) dialog.findViewById(R.id.mIvClose);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Focus is requested here so that the keyboard forced open at the end of the method types
        // into this field.
        editText = (EditText) dialog.findViewById(R.id.edittext_dialog);
        editText.setFocusable(true);
        editText.requestFocus();
        View donetext = dialog.findViewById(R.id.donetext_button);
        donetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is refused. Text made only of spaces passes and
                // becomes a sticker.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(TextStickerActivity.this, "Please Enter Text..", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The keyboard is hidden through editText's window token, which belongs to
                    // this dialog, so it runs before dismiss.
                    hideKeyboard();
                    dialog.dismiss();
                    // Hiding the prompt unlocks the other tabs and the save button, which all
                    // check its visibility.
                    addTextPrompt.setVisibility(View.GONE);
                    stickerView.clearSelection();
                    // Both static stickers are replaced with new ones, so each accepted entry adds
                    // another sticker rather than changing the previous one. The defaults are the
                    // first font file, colorAccent text, a 1, 1, 1 shadow in the same colour and
                    // centred alignment.
                    EditorActivity.lastTextSticker = new TextSticker(TextStickerActivity.this);
                    EditorActivity.textStickerInProgress = new TextSticker(TextStickerActivity.this);
                    String txt = editText.getText().toString();
                    EditorActivity.lastTextSticker.setText(txt);
                    EditorActivity.lastTextSticker.setTypeface(Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/" + "millenia personal use.ttf"));
                    EditorActivity.lastTextSticker.setTextColor(getResources().getColor(R.color.colorAccent));
                    EditorActivity.lastTextSticker.setShadow(1, 1, 1, getResources().getColor(R.color.colorAccent));
                    EditorActivity.lastTextSticker.setAlignment(Layout.Alignment.ALIGN_CENTER);
                    EditorActivity.lastTextSticker.refresh();
                    stickerView.setSelectable(true);
                    stickerView.addSticker(EditorActivity.lastTextSticker, "Text");

                    // If getCurrentSticker returns something other than a TextSticker,
                    // textStickerInProgress keeps the blank sticker created above, and later
                    // styling goes to that object.
                    currentSticker = stickerView.getCurrentSticker();
                    if (currentSticker instanceof TextSticker)
                        EditorActivity.textStickerInProgress = (TextSticker) currentSticker;
                }
            }
        });

        dialog.show();
        // The key listener is set after show(). The back key cancels the dialog only on release
        // and only if the press was not cancelled. Only the back key is reported as handled, so
        // every other key reaches the text field.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    dialog.cancel();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // showKeyboard toggles rather than shows, so it runs once per dialog, after show() and
        // after focus was requested on editText.
        showKeyboard();

    }

    /**
     * Flags 0 hides the keyboard however it was shown. editText must already be set, so this is
     * only called from the dialog's done handler.
     */
    public void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * toggleSoftInput opens the keyboard when it is hidden and hides it when it is shown.
     * SHOW_FORCED is the show flag and HIDE_IMPLICIT_ONLY the hide flag.
     */
    public void showKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);

        // The static stroke width is reset on every launch of this screen, so a stroke
        // style chosen in an earlier session is not reused.
        AdConfig.strokeWidth = 0;

        // The banner is loaded into the adView container through the helper inherited from
        // AdActivity.
        RelativeLayout relativeLayoutAd = (RelativeLayout) findViewById(R.id.adView);
        loadGoogleBanner(this, relativeLayoutAd);

        // Fresh static stickers are created before any text exists, so handlers never work on a
        // sticker left over from an earlier visit to this screen.
        EditorActivity.lastTextSticker = new TextSticker(this);
        EditorActivity.textStickerInProgress = new TextSticker(this);

        displayMetrics = getResources().getDisplayMetrics();
        this.textLabel = (TextView) findViewById(R.id.t_text);
        this.fontLabel = (TextView) findViewById(R.id.t_font);
        this.textureLabel = (TextView) findViewById(R.id.t_textture);
        this.colorLabel = (TextView) findViewById(R.id.t_color);
        this.shadowLabel = (TextView) findViewById(R.id.t_shadow);
        this.stockLabel = (TextView) findViewById(R.id.t_stock);
        this.textIcon = (ImageView) findViewById(R.id.i_text);
        this.fontIcon = (ImageView) findViewById(R.id.i_font);
        this.textureIcon = (ImageView) findViewById(R.id.i_textture);
        this.colorIcon = (ImageView) findViewById(R.id.i_color);
        this.shadowIcon = (ImageView) findViewById(R.id.i_shadow);
        this.strokeIcon = (ImageView) findViewById(R.id.i_stock);
        this.textTab = (LinearLayout) findViewById(R.id.l_text);
        this.fontTab = (LinearLayout) findViewById(R.id.l_font);
        this.textureTab = (LinearLayout) findViewById(R.id.l_texture);
        this.colorTab = (LinearLayout) findViewById(R.id.l_color);
        this.shadowTab = (LinearLayout) findViewById(R.id.l_shadow);
        this.stockTab = (LinearLayout) findViewById(R.id.l_stock);
        // strokeTab is the clickable stroke button. stockTab is the separate layout whose
        // background highlightTab colours.
        this.strokeTab = (LinearLayout) findViewById(R.id.stock);
        this.stockLayout = (LinearLayout) findViewById(R.id.text_stock_layout);
        this.strokeColorRecycler = (RecyclerView) findViewById(R.id.recycler_view_stroke_color);
        this.strokeSeekBar = (SeekBar) findViewById(R.id.stroke_intencity);


        ImageView ivBack = (ImageView) findViewById(R.id.online_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        addTextPrompt = (TextView) findViewById(R.id.mTvAddText);
        addTextPrompt.setVisibility(View.VISIBLE);

        ImageView save = (ImageView) findViewById(R.id.save);
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The prompt is still visible only if no text was ever accepted, so saving is
                // refused then.
                if (addTextPrompt.getVisibility() == View.VISIBLE) {
                    Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (stickerView != null) {
                    // RESULT_OK carries no intent data. The caller reads the sticker through the
                    // static EditorActivity fields.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });


        stickerView = (StickerView) findViewById(R.id.main_sticker_view);
        // Selection icons and borders are turned off and the view is left unlocked. Most style
        // handlers call setLocked(false) again before editing.
        stickerView.setLocked(false);
        stickerView.setShowIcons(false);
        stickerView.setShowBorder(false);


        findViewById(R.id.addtext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens a fresh dialog, and accepting it adds another sticker rather than
                // editing the current one.
                highlightTab(0);
                showAddTextDialog();
            }
        });


        // The font, texture, shadow and stroke buttons share one pattern: refuse while the prompt
        // is visible, highlight their tab, then either hide their own panel or hide the other four
        // and show theirs. They use shadersLayout, which is assigned further down. That works
        // because they only run on clicks after onCreate returns.
        fontLayout = (LinearLayout) findViewById(R.id.font_recycler_layout);
        fontsButton = (LinearLayout) findViewById(R.id.fonts);
        fontsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTextPrompt.getVisibility() == View.VISIBLE) {
                    Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                highlightTab(1);
                if (fontLayout.getVisibility() == View.VISIBLE) {
                    fontLayout.setVisibility(View.GONE);
                } else {
                    shadersLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);
                    stockLayout.setVisibility(View.GONE);
                    fontLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        fontRecycler = (RecyclerView) findViewById(R.id.text_font_recycler);
        fontRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with index 0 highlighted, matching the font the add-text dialog applies.
        fontRecycler.setAdapter(new FontAdapter(0, getApplicationContext()));




        colorLayout = (LinearLayout) findViewById(R.id.text_color_layout);
        colorButton = (LinearLayout) findViewById(R.id.color_clk_text);
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTextPrompt.getVisibility() == View.VISIBLE) {
                    Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                highlightTab(3);
                // The colour bar and the gradient list sit in this panel, which the other tabs hide.
                fontLayout.setVisibility(View.GONE);
                shadersLayout.setVisibility(View.GONE);
                shadowLayout.setVisibility(View.GONE);
                stockLayout.setVisibility(View.GONE);
                colorLayout.setVisibility(View.VISIBLE);
                // Unlike the other tabs, this one never hides its panel. It always shows it and
                // opens a picker starting at white. The live selection callback does nothing, so
                // only the ok button applies a colour.
                ColorPickerDialogBuilder.with(TextStickerActivity.this).setTitle("Choose color")
                        .initialColor(Color.WHITE).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                            }
                        }).setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // A span-free copy of the text replaces the per-character spans
                                // the colour bar sets, so the plain text colour becomes visible.
                                // The texture or gradient shader is also removed.
                                SpannableString Spannable = new SpannableString(EditorActivity.textStickerInProgress.getText().toString());
                                EditorActivity.textStickerInProgress.setTextColor(selectedColor);
                                stickerView.invalidate();
                                EditorActivity.textStickerInProgress.setSpannable(Spannable);
                                EditorActivity.textStickerInProgress.setShader(null);
                                fillMode = 1;
                                EditorActivity.textStickerInProgress.setGradientMode(0);
                                // Stored in the shared AdConfig for code outside this screen.
                                // Nothing in this activity reads it back.
                                AdConfig.textColor = selectedColor;
                            }
                        }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).build().show();
            }

        });

        this.textColorSeekBar = (ColorSeekBar) findViewById(R.id.preview_textcolor);
        // Bar positions run from 0 to 100. The listener skips position 0, so moving back to the
        // start leaves the colour as it was.
        this.textColorSeekBar.setMaxPosition(100);
        this.textColorSeekBar.setThumbHeight(30.0f);
        this.textColorSeekBar.setColorSeeds(R.array.material_colors);
        this.textColorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChange(int colorBarPosition, int alphaBarPosition, int color) {
                if (colorBarPosition != 0) {
                    stickerView.setLocked(false);
                    EditorActivity.textStickerInProgress.setShader(null);
                    EditorActivity.textStickerInProgress.setGradientMode(0);
                    // The current sticker is read again because the user may have selected a
                    // different one on the view since the dialog set textStickerInProgress.
                    AbstractSticker sticker = stickerView.getCurrentSticker();
                    if (sticker instanceof TextSticker) {
                        EditorActivity.textStickerInProgress = (TextSticker) sticker;
                    }

                    // Colour every character with its own span
                    SpannableString Spannable = new SpannableString(String.valueOf(EditorActivity.textStickerInProgress.getText().toString()));
                    // For the text "Hi" this adds spans [0,1) and [1,2), both in the chosen
                    // colour. An empty text adds none.
                    for (int index = 0; index < EditorActivity.textStickerInProgress.getText().length(); index++) {
                        Spannable.setSpan(new ForegroundColorSpan(color), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }


                    // These spans take precedence over the plain text colour until the colour
                    // picker replaces the text with a span-free copy.
                    EditorActivity.textStickerInProgress.setSpannable(Spannable);
                    EditorActivity.textStickerInProgress.refresh();
                }
            }
        });



        gradientRecycler = (RecyclerView) findViewById(R.id.gradient_text_recycler);
        gradientRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The horizontal gradient list calls onGradientSelected with the tapped position.
        gradientRecycler.setAdapter(new GradientAdapter(this));




        shadowLayout = (LinearLayout) findViewById(R.id.text_shadow_layout);
        shadowColorRecycler = (RecyclerView) findViewById(R.id.recycler_view_shadow_color);
        shadowButton = (LinearLayout) findViewById(R.id.shadow);
        shadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTextPrompt.getVisibility() == View.VISIBLE) {
                    Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                // After a texture is chosen, the shadow panel is refused. Picking a texture also
                // cleared the shadow. The texture list's reset entry, a font or any colour pick
                // makes the panel available again.
                if (fillMode == 2) {
                    Toast.makeText(TextStickerActivity.this, "Shadow Only apply Simple Color", Toast.LENGTH_SHORT).show();
                    return;
                }
                highlightTab(4);
                if (shadowLayout.getVisibility() == View.VISIBLE) {

                    shadowLayout.setVisibility(View.GONE);
                } else {
                    shadersLayout.setVisibility(View.GONE);
                    fontLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    stockLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // The same string array feeds both this list and the stroke list below.
        this.shadowColorNames = getResources().getStringArray(R.array.shadow_color);
        this.shadowColorAdapter = new ColorAdapter(this, this.shadowColorNames, new ColorAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(int position) {
                // The first entry opens the colour picker
                if (position == 0) {
                    if (addTextPrompt.getVisibility() == View.VISIBLE) {
                        Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ColorPickerDialogBuilder.with(TextStickerActivity.this).setTitle("Choose color")
                            .initialColor(Color.WHITE).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                }
                            }).setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // Choosing a shadow colour returns to plain fill: fillMode 1, no
                            // shader and gradient mode 0.
                            fillMode = 1;
                            stickerView.setLocked(false);
                            EditorActivity.textStickerInProgress.setShader(null);
                            EditorActivity.textStickerInProgress.setGradientMode(0);
                            AdConfig.shadowColor = selectedColor;
                            // Example: with radius 4, dx 0 and dy 3 (X bar at its centre), the
                            // zero dx triggers the defaults, giving radius 1, dx 2 and dy 2 and
                            // discarding the slider values.
                            if (shadowDx == 0
                                    || shadowDy == 0
                                    || shadowRadius == 0) {
                                shadowRadius = 1;
                                shadowDx = 2;
                                shadowDy = 2;

                            } else {
                                AdConfig.shadowColor = selectedColor;
                            }
                            // The shadow colour is kept in AdConfig.shadowColor. The intensity
                            // and offset sliders reuse it, and the stroke slider checks it.
                            EditorActivity.textStickerInProgress.setShadow(shadowRadius, shadowDx, shadowDy, AdConfig.shadowColor);

                        }
                    }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).build().show();
                } else {
                    fillMode = 1;
                    stickerView.setLocked(false);
                    EditorActivity.textStickerInProgress.setShader(null);
                    EditorActivity.textStickerInProgress.setGradientMode(0);
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so every entry after the first must be a valid colour string.
                    AdConfig.shadowColor = Color.parseColor(shadowColorNames[position]);
                    if (shadowDx == 0
                            || shadowDy == 0
                            || shadowRadius == 0) {
                        shadowRadius = 1;
                        shadowDx = 2;
                        shadowDy = 2;
                        // In both branches the shadow is applied with the current, possibly
                        // defaulted, radius and offsets and the colour just parsed.
                        EditorActivity.textStickerInProgress.setShadow(shadowRadius, shadowDx, shadowDy, AdConfig.shadowColor);

                    } else {
                        AdConfig.shadowColor = Color.parseColor(shadowColorNames[position]);
                        EditorActivity.textStickerInProgress.setShadow(shadowRadius, shadowDx, shadowDy, AdConfig.shadowColor);
                    }
                }
            }
        });
        // Horizontal single-row list for the shadow colours.
        shadowColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shadowColorRecycler.setAdapter(this.shadowColorAdapter);




        // The stroke list calls setStroke with the stroke width rather than setShadow. It
        // shares shadowColor with the shadow list, so choosing either colour changes the
        // colour both use.
        strokeColorAdapter = new ColorAdapter(this, shadowColorNames, new ColorAdapter.ColorSelectListener() {
            @Override
            public void onColorSelected(int position) {
                if (position == 0) {
                    if (addTextPrompt.getVisibility() == View.VISIBLE) {
                        Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ColorPickerDialogBuilder.with(TextStickerActivity.this).setTitle("Choose color")
                            .initialColor(Color.WHITE).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                }
                            }).setPositiveButton("ok", new ColorPickerClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            // Like the shadow list, this switches to plain fill and fills in the
                            // shadow defaults when any shadow value is 0, though only setStroke is
                            // called here.
                            fillMode = 1;
                            stickerView.setLocked(false);
                            EditorActivity.textStickerInProgress.setShader(null);
                            EditorActivity.textStickerInProgress.setGradientMode(0);
                            AdConfig.shadowColor = selectedColor;
                            if (shadowDx == 0
                                    || shadowDy == 0
                                    || shadowRadius == 0) {
                                shadowRadius = 1;
                                shadowDx = 2;
                                shadowDy = 2;
                                // A stroke width of 0 is raised to 3 before applying, so picking a
                                // stroke colour before touching the stroke slider still gives a
                                // visible stroke.
                                if (AdConfig.strokeWidth == 0) AdConfig.strokeWidth = 3;

                            } else {
                                AdConfig.shadowColor = selectedColor;
                                if (AdConfig.strokeWidth == 0) AdConfig.strokeWidth = 3;
                            }
                            // Example: picking a colour before moving the stroke slider gives
                            // setStroke(3, colour). With the slider last at 8 it gives
                            // setStroke(8, colour).
                            EditorActivity.textStickerInProgress.setStroke(AdConfig.strokeWidth, AdConfig.shadowColor);

                        }
                    }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).build().show();
                } else {
                    fillMode = 1;
                    stickerView.setLocked(false);
                    EditorActivity.textStickerInProgress.setShader(null);
                    EditorActivity.textStickerInProgress.setGradientMode(0);
                    // The same parse rule applies as in the shadow list: every entry after the
                    // first must be a parseable colour.
                    AdConfig.shadowColor = Color.parseColor(shadowColorNames[position]);
                    if (shadowDx == 0
                            || shadowDy == 0
                            || shadowRadius == 0) {
                        shadowRadius = 1;
                        shadowDx = 2;
                        shadowDy = 2;
                        if (AdConfig.strokeWidth == 0) AdConfig.strokeWidth = 3;
                        EditorActivity.textStickerInProgress.setStroke(AdConfig.strokeWidth, AdConfig.shadowColor);

                    } else {
                        if (AdConfig.strokeWidth == 0) AdConfig.strokeWidth = 3;
                        AdConfig.shadowColor = Color.parseColor(shadowColorNames[position]);
                        EditorActivity.textStickerInProgress.setStroke(AdConfig.strokeWidth, AdConfig.shadowColor);
                    }
                }
            }
        });
        strokeColorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal single-row list for the stroke colours, sharing the shadow list's strings.
        strokeColorRecycler.setAdapter(strokeColorAdapter);




        // The progress becomes the radius directly. Dragging to 0 sets radius 0, which the next
        // shadow colour pick treats as unset and replaces with 1. The shadow uses
        // AdConfig.shadowColor, which is 0 until a colour is picked.
        this.shadowIntensitySeekBar = (SeekBar) findViewById(R.id.shadow_intencity);
        this.shadowIntensitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                stickerView.setLocked(false);
                shadowRadius = i;
                EditorActivity.textStickerInProgress.setShadow(shadowRadius, shadowDx, shadowDy, AdConfig.shadowColor);
                // Gradient mode is reset on each change, as the other shadow sliders also do.
                EditorActivity.textStickerInProgress.setGradientMode(0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        this.strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                stickerView.setLocked(false);
                // Slider moves are ignored until a shadow or stroke colour is chosen, because a
                // shadowColor of 0 counts as no colour. The slider position is then stored in
                // strokeWidth, where the colour lists read it.
                if (AdConfig.shadowColor == 0) return;
                AdConfig.strokeWidth = i;
                EditorActivity.textStickerInProgress.setStroke(i, AdConfig.shadowColor);

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        this.shadowXSeekBar = (SeekBar) findViewById(R.id.shadow_x);
        // setProgress runs before the listener is attached, so placing the thumb at the centre
        // calls no setShadow at start-up, and shadowDx keeps its initial 0.
        this.shadowXSeekBar.setProgress(10);
        this.shadowXSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                stickerView.setLocked(false);
                // Progress 10 is the centre, i.e. no offset
                if (i >= 10 && i <= 10) {
                    shadowDx = 0;
                } else {
                    // (i + 10) - 20 equals i - 10. Progress 15 gives 5, progress 3 gives -7, and
                    // progress 10 is caught above as 0. The upper end depends on the bar's max,
                    // which the layout sets.
                    shadowDx = (i + 10) - 20;
                }
                EditorActivity.textStickerInProgress.setShadow(shadowRadius, shadowDx, shadowDy, AdConfig.shadowColor);
                EditorActivity.textStickerInProgress.setGradientMode(0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.shadowYSeekBar = (SeekBar) findViewById(R.id.shadow_y);
        // Centred at 10 before the listener is attached, matching the X bar.
        this.shadowYSeekBar.setProgress(10);
        this.shadowYSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                stickerView.setLocked(false);
                if (i >= 10 && i <= 10) {
                    shadowDy = 0;
                } else {
                    // Same mapping as the X bar: progress 12 gives dy 2, the offset the colour
                    // lists use as their default.
                    shadowDy = (i + 10) - 20;
                }
                EditorActivity.textStickerInProgress.setShadow(shadowRadius, shadowDx, shadowDy, AdConfig.shadowColor);
                EditorActivity.textStickerInProgress.setGradientMode(0);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        this.shadersButton = (LinearLayout) findViewById(R.id.shaders);
        this.shadersButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (addTextPrompt.getVisibility() == View.VISIBLE) {
                    Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The texture panel toggles: a second tap hides it, otherwise the other four
                // panels are hidden first.
                highlightTab(2);
                if (shadersLayout.getVisibility() == View.VISIBLE) {
                    shadersLayout.setVisibility(View.GONE);
                } else {
                    fontLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);
                    stockLayout.setVisibility(View.GONE);
                    shadersLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        strokeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addTextPrompt.getVisibility() == View.VISIBLE) {
                    Toast.makeText(TextStickerActivity.this, "Add Some Text", Toast.LENGTH_SHORT).show();
                    return;
                }
                highlightTab(5);
                // When the stroke panel is already visible it stays visible, so this tab does not
                // hide its own panel the way the others do.
                if (stockLayout.getVisibility() == View.VISIBLE) {
                    stockLayout.setVisibility(View.VISIBLE);
                } else {
                    fontLayout.setVisibility(View.GONE);
                    colorLayout.setVisibility(View.GONE);
                    shadowLayout.setVisibility(View.GONE);
                    stockLayout.setVisibility(View.VISIBLE);
                    shadersLayout.setVisibility(View.GONE);
                }
            }
        });

        // Assigned here, after the tab listeners that use it. Those listeners only run on later
        // clicks.
        this.shadersLayout = (LinearLayout) findViewById(R.id.shaders_recycler_layout);
        this.shadersRecycler = (RecyclerView) findViewById(R.id.shaders_recycler);
        this.shadersRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        // The adapter gets this same array, shows its images and reports positions into it.
        this.shaderBitmaps = AdConfig.textureResIds;
        this.shadersRecycler.setAdapter(new ShaderAdapter(this, this.shaderBitmaps, EditorTab.SHADERS));


        // The text dialog opens immediately. It runs last, so every view the done button and the
        // tabs touch is already bound.
        showAddTextDialog();
        highlightTab(0);
    }

    @Override
    public void onShaderSelected(int position) {
        // The first entry removes any texture and restores the plain colour
        if (position == 0) {
            // fillMode 0 re-enables the shadow tab. The shadow is cleared and the text colour
            // reset to colorAccent, the dialog's default.
            fillMode = 0;
            stickerView.setLocked(false);
            EditorActivity.textStickerInProgress.setShader(null);
            EditorActivity.textStickerInProgress.setGradientMode(0);
            EditorActivity.textStickerInProgress.setShadow(0, 0, 0, 0);
            EditorActivity.textStickerInProgress.setTextColor(getResources().getColor(R.color.colorAccent));
            return;
        }
        // Any other position applies a texture. fillMode 2 blocks the shadow tab, and the shadow
        // is cleared first. REPEAT tiles the bitmap in both directions so it covers text of any
        // size. A new bitmap is decoded on every selection.
        fillMode = 2;
        stickerView.setLocked(false);
        EditorActivity.textStickerInProgress.setShadow(0, 0, 0, 0);
        EditorActivity.textStickerInProgress.setGradientMode(0);
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        EditorActivity.textStickerInProgress.setShader(new BitmapShader(BitmapFactory.decodeResource(getResources(), this.shaderBitmaps[position]), tileMode, tileMode));
        EditorActivity.textStickerInProgress.setGradientMode(0);
    }

    @Override
    public void onGradientSelected(int position) {
        // Each case builds a vertical two-colour gradient from y 0 to y 50 in the sticker's
        // drawing coordinates. MIRROR reflects it beyond that, so text taller than 50 shows the
        // colours running back and forth. Positions above 16 return without touching the sticker.
        switch (position) {
            case 0:
                LinearGradient linearGradient;
                this.gradient = linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.DKGRAY, Color.CYAN}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient;
                break;
            case 1:
                LinearGradient linearGradient2;
                this.gradient = linearGradient2 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#DD5E89"), Color.parseColor("#031cbc")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient2;
                break;
            case 2:
                LinearGradient linearGradient3;
                this.gradient = linearGradient3 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#4CB8C4"), Color.parseColor("#3CD3AD")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient3;
                break;
            case 3:
                LinearGradient linearGradient4;
                // Cases 3, 5, 6, 7 and 10 take their colours from colorHexes by index rather than
                // from literal strings.
                this.gradient = linearGradient4 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor(this.colorHexes[3]), Color.parseColor(this.colorHexes[4])}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient4;
                break;
            case 4:
                LinearGradient linearGradient5;
                this.gradient = linearGradient5 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#FF512F"), Color.parseColor("#F09819")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient5;
                break;
            case 5:
                LinearGradient linearGradient6;
                this.gradient = linearGradient6 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor(this.colorHexes[5]), Color.parseColor(this.colorHexes[6])}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient6;
                break;
            case 6:
                LinearGradient linearGradient7;
                this.gradient = linearGradient7 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor(this.colorHexes[12]), Color.parseColor(this.colorHexes[8])}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient7;
                break;
            case 7:
                LinearGradient linearGradient8;
                this.gradient = linearGradient8 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor(this.colorHexes[9]), Color.parseColor(this.colorHexes[10])}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient8;
                break;
            case 8:
                LinearGradient linearGradient9;
                this.gradient = linearGradient9 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#0b89d3"), Color.parseColor("#24e0f9")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient9;
                break;
            case 9:
                LinearGradient linearGradient10;
                this.gradient = linearGradient10 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#ffff00"), Color.parseColor("#ff7900")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient10;
                break;
            case 10:
                LinearGradient linearGradient11;
                this.gradient = linearGradient11 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor(this.colorHexes[1]), Color.parseColor(this.colorHexes[2])}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient11;

                break;
            case 11:
                LinearGradient linearGradient12;
                this.gradient = linearGradient12 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#7518a2"), Color.parseColor("#ffba4d")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient12;
                break;
            case 12:
                LinearGradient linearGradient13;
                this.gradient = linearGradient13 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#b721ff"), Color.parseColor("#21d4fd")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient13;
                break;
            case 13:
                LinearGradient linearGradient14;
                this.gradient = linearGradient14 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#73ff4d"), Color.parseColor("#1488a1")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient14;

                break;
            case 14:
                LinearGradient linearGradient15;
                this.gradient = linearGradient15 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#1D2B64"), Color.parseColor("#75102e")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient15;

                break;
            case 15:
                LinearGradient linearGradient16;
                this.gradient = linearGradient16 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#55a0ff"), Color.parseColor("#c160ff")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient16;

                break;
            case 16:
                LinearGradient linearGradient17;
                this.gradient = linearGradient17 = new LinearGradient(0.0f, 0.0f, 0.0f, 50.0f, new int[]{Color.parseColor("#ff6094"), Color.parseColor("#9c32e5")}, new float[]{0.0f, 1.0f}, Shader.TileMode.MIRROR);
                this.shader = linearGradient17;


                break;
            default:
                return;
        }
        // Only gradient is applied. fillMode is left as it was, so after a texture it stays 2 and
        // the shadow tab stays blocked.
        EditorActivity.textStickerInProgress.setShader(this.gradient);
        EditorActivity.textStickerInProgress.setGradientMode(0);
        stickerView.invalidate();
    }



    /**
     * An inner class, so it reads fontNames, fillMode and stickerView from the activity.
     * selectedIndex is the highlighted cell.
     */
    class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        private Context context;
        private LayoutInflater inflater;
        private int selectedIndex;

        public class FontViewHolder extends RecyclerView.ViewHolder {
            private final TextView label;

            FontViewHolder(View view) {
                super(view);
                this.label = (TextView) view.findViewById(R.id.effect_text);
            }
        }

        public FontAdapter(int selectedIndex, Context context) {
            this.selectedIndex = selectedIndex;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return fontNames.length;
        }

        @Override
        public void onBindViewHolder(FontViewHolder holder, final int position) {
            // Each cell shows the same sample word in its own font. The typeface is loaded from
            // assets on every bind.
            holder.label.setText("Editor");
            holder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + fontNames[position]));
            holder.label.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    fillMode = 1;
                    // Storing the position and calling notifyDataSetChanged rebinds every cell, so
                    // the old highlight is cleared and the new cell tinted.
                    FontAdapter.this.selectedIndex = position;
                    FontAdapter.this.notifyDataSetChanged();
                    stickerView.setLocked(false);
                    // Only the typeface changes. The colour, shader and shadow set earlier stay on
                    // the sticker.
                    EditorActivity.textStickerInProgress.setTypeface(Typeface.createFromAsset(FontAdapter.this.context.getAssets(), "fonts/" + fontNames[position]));
                }
            });

            // Theme attributes are resolved on each bind, so the cells follow the active theme's
            // text and card colours.
            TypedValue typedValueText = new TypedValue();
            getTheme().resolveAttribute(R.attr.main_text_color, typedValueText, true);
            int textColor = ContextCompat.getColor(TextStickerActivity.this, typedValueText.resourceId);
            holder.label.setTextColor(textColor);

            TypedValue typedValueCard = new TypedValue();
            getTheme().resolveAttribute(R.attr.card_color, typedValueCard, true);
            int cardColor = ContextCompat.getColor(TextStickerActivity.this, typedValueCard.resourceId);

            Drawable bgText = AppCompatResources.getDrawable(this.context, R.drawable.custombg_text);
            Drawable wrappedDrawableText = DrawableCompat.wrap(bgText);

            // Tint the background of the selected font differently
            if (this.selectedIndex == position) {
                DrawableCompat.setTint(wrappedDrawableText, getResources().getColor(R.color.colorHower));
            } else {
                DrawableCompat.setTint(wrappedDrawableText, cardColor);
            }
            holder.label.setBackground(bgText);
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the root layout params in recycle_layout_text are
            // not applied to the cell.
            return new FontViewHolder(this.inflater.inflate(R.layout.recycle_layout_text, null));
        }
    }

}
