/*
 * Editor sections; of these ShaderAdapter only treats SHADERS specially.
 */
package sticker;

public enum EditorTab {

    DOTS,
    FRAMES,
    BGS,

    STICKERS,
    SHADERS,


    FILTERS,
    COLOREFFECTS;

}
