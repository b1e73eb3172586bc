/*
 * Static helpers linking effect list entries to recorder segments. An effect's label string id is
 * turned into a new segment, and a segment is mapped back to its highlight color by its type. One
 * blur filter is shared by every blur-mirror segment until it is released. The helpers also build
 * a timestamped output path for exports. The thirteen effects covered match the catalogue in
 * EffectListProvider.
 */
package com.prirovik.funimate.effect.state;

import com.facebook.FacebookSdk;
import com.sysazo.video.slide.effect.maker.MediaFiles;
import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.exception.SlideShowException;
import com.prirovik.videorecorder.bitmaprecorder.effect.ScaledBlur;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.BlendEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.BlurMirrorEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.CarouselEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.DizzyEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.FlashbackEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.FourMirrorEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.GhostEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.GhostTrailEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.NineMirrorEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RecordSegment;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.RevealAllEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.SoulStuffEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.TwoMirrorEffect;
import com.prirovik.videorecorder.bitmaprecorder.codec.segment.XRayEffect;
import com.prirovik.zenutilis.log.LogUtil;

import java.io.File;

public class EffectHelper {

    /**
     * Created on the first blur-mirror request and shared by every blur-mirror segment after it.
     * After releaseBlurFilter, the next request builds a fresh one.
     */
    private static ScaledBlur blurFilter;

    /**
     * Checks the segment's type in turn. Any other segment, such as the frame source, gives -1,
     * the same "no color" value the controller uses.
     */
    public static int getColorForEffect(RecordSegment segment) {
        if (segment instanceof XRayEffect) {
            return R.color.effect_x_ray_color;
        } else if (segment instanceof SoulStuffEffect) {
            return R.color.effect_soulstuff_color;
        } else if (segment instanceof BlurMirrorEffect) {
            return R.color.effect_blur_mirror_color;
        } else if (segment instanceof CarouselEffect) {
            return R.color.effect_carousel_color;
        } else if (segment instanceof TwoMirrorEffect) {
            return R.color.effect_2_mirror_color;
        } else if (segment instanceof RevealAllEffect) {
            return R.color.effect_reveal_all_color;
        } else if (segment instanceof FourMirrorEffect) {
            return R.color.effect_4_mirror_color;
        } else if (segment instanceof GhostTrailEffect) {
            return R.color.effect_ghost_trail_color;
        } else if (segment instanceof DizzyEffect) {
            return R.color.effect_dizzy_color;
        } else if (segment instanceof GhostEffect) {
            return R.color.effect_ghost_color;
        } else if (segment instanceof NineMirrorEffect) {
            return R.color.effect_9_mirror_color;
        } else if (segment instanceof BlendEffect) {
            return R.color.effect_blend_color;
        } else if (segment instanceof FlashbackEffect) {
            return R.color.effect_flashback_color;
        }
        return -1;
    }

    /**
     * Each call returns a new segment, so one effect can be applied several times as separate
     * segments. An id not listed gives null. The switch relies on the R string ids being
     * compile-time constants.
     */
    public static RecordSegment createEffect(int stringResId) {
        RecordSegment segment;
        switch (stringResId) {
            case R.string.effect_ghost_trail_text: {
                segment = new GhostTrailEffect();
                break;
            }
            case R.string.effect_reveal_all_text: {
                segment = new RevealAllEffect();
                break;
            }
            case R.string.effect_x_ray_text: {
                segment = new XRayEffect();
                break;
            }
            case R.string.effect_soulstuff_text: {
                segment = new SoulStuffEffect();
                break;
            }
            case R.string.effect_blur_mirror_text: {
                if (blurFilter == null) {
                    blurFilter = new ScaledBlur(FacebookSdk.getApplicationContext(), 10.0f, 30, 0.25f, false);
                }
                // The blur-mirror segment uses the shared filter rather than creating its own.
                segment = new BlurMirrorEffect(blurFilter);
                break;
            }
            case R.string.effect_carousel_text: {
                segment = new CarouselEffect();
                break;
            }
            case R.string.effect_2_mirror_text: {
                segment = new TwoMirrorEffect();
                break;
            }
            case R.string.effect_4_mirror_text: {
                segment = new FourMirrorEffect();
                break;
            }
            case R.string.effect_ghost_text: {
                segment = new GhostEffect();
                break;
            }
            case R.string.effect_dizzy_text: {
                segment = new DizzyEffect();
                break;
            }
            case R.string.effect_9_mirror_text: {
                segment = new NineMirrorEffect();
                break;
            }
            case R.string.effect_blend_text: {
                segment = new BlendEffect();
                break;
            }
            case R.string.effect_flashback_text: {
                segment = new FlashbackEffect();
                break;
            }
            default: {
                segment = null;
                break;
            }
        }
        return segment;
    }

    /**
     * Blur-mirror segments created before this call still refer to the released filter.
     */
    public static void releaseBlurFilter() {
        if (blurFilter != null) {
            blurFilter.release();
            blurFilter = null;
        }
    }

    /**
     * Returns an empty string if the record path can't be obtained; the error is logged. Otherwise
     * it creates the parent folders, so the recorder can open the file directly.
     */
    public static String getOutputPath() {
        String path = "";
        try {
            path = MediaFiles.getRecordPath(MediaFiles.getTimestamp());
        } catch (SlideShowException e) {
            LogUtil.logError(e);
            return path;
        }
        File file = new File(path);
        File pathFile = file.getParentFile();
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
        return path;
    }
}
