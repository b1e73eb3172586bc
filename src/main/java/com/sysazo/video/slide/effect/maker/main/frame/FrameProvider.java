/*
 * Builds the fixed catalogue of frame choices for the frame list. A no-frame entry comes first,
 * then fourteen decorative frames, each with an icon, a name resource and a relative path to its
 * image. Every call creates new items, so selection flags set through one adapter never affect
 * another list. The order here is the list order, and FrameListAdapter reports taps by index, so
 * reordering entries changes which frame a given position means.
 */
package com.sysazo.video.slide.effect.maker.main.frame;

import com.sysazo.video.slide.effect.maker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FrameProvider {
    public List<FrameItem> buildFrames() {
        List<FrameItem> items = new ArrayList<>();

        // Position 0 means no frame. It has no asset path and is the only item marked selected, so
        // exactly one item is selected when the list first appears.
        FrameItem item = new FrameItem();
        item.setIconRes(R.mipmap.frame_none_selected);
        item.setNameRes(R.string.frame_none);
        item.setSelected(true);
        items.add(item);

        // Frame Flower
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_flower_selected);
        item.setNameRes(R.string.frame_flower);
        // Built from the frames directory and the file name. File.separator is a slash on Android,
        // so this yields frames/frame_flower.png.
        item.setAssetPath("frames" + File.separator + "frame_flower.png");
        items.add(item);

        // Frame Garland
        item = new FrameItem();
        // Every entry below repeats the same three setters. Adding a frame means adding a block
        // with its icon, name and image file at the position it should take in the list.
        item.setIconRes(R.mipmap.frame_garland_selected);
        item.setNameRes(R.string.frame_garland);
        item.setAssetPath("frames" + File.separator + "frame_garland.png");
        items.add(item);

        // Frame Graffiti
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_graffiti_selected);
        item.setNameRes(R.string.frame_graffiti);
        item.setAssetPath("frames" + File.separator + "frame_graffiti.png");
        items.add(item);

        // Frame IceCream
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_ice_cream_selected);
        item.setNameRes(R.string.frame_ice_cream);
        item.setAssetPath("frames" + File.separator + "frame_ice_cream.png");
        items.add(item);

        // Frame Stamp
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_stamp_selected);
        item.setNameRes(R.string.frame_stamp);
        item.setAssetPath("frames" + File.separator + "frame_stamp.png");
        items.add(item);

        // Frame Balloon
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_balloon_selected);
        item.setNameRes(R.string.frame_balloon);
        item.setAssetPath("frames" + File.separator + "frame_balloon.png");
        items.add(item);

        // Frame Box
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_box_selected);
        item.setNameRes(R.string.frame_box);
        item.setAssetPath("frames" + File.separator + "frame_box.png");
        items.add(item);

        // Frame Camera
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_camera_selected);
        item.setNameRes(R.string.frame_camera);
        item.setAssetPath("frames" + File.separator + "frame_camera.png");
        items.add(item);

        // Frame Classical
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_classical_selected);
        item.setNameRes(R.string.frame_classical);
        item.setAssetPath("frames" + File.separator + "frame_classical.png");
        items.add(item);

        // Frame Deer
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_deer_selected);
        item.setNameRes(R.string.frame_deer);
        item.setAssetPath("frames" + File.separator + "frame_deer.png");
        items.add(item);

        // Frame Paper
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_paper_selected);
        item.setNameRes(R.string.frame_paper);
        item.setAssetPath("frames" + File.separator + "frame_paper.png");
        items.add(item);

        // Frame Pink
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_pink_selected);
        item.setNameRes(R.string.frame_pink);
        item.setAssetPath("frames" + File.separator + "frame_pink.png");
        items.add(item);

        // Frame Ribbon
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_ribbon_selected);
        item.setNameRes(R.string.frame_ribbon);
        item.setAssetPath("frames" + File.separator + "frame_ribbon.png");
        items.add(item);

        // Frame Wood
        item = new FrameItem();
        item.setIconRes(R.mipmap.frame_wood_selected);
        item.setNameRes(R.string.frame_wood);
        item.setAssetPath("frames" + File.separator + "frame_wood.png");
        items.add(item);

        // Fifteen items in all: index 0 is the no-frame choice and indexes 1 to 14 are the frames
        // in the order added above.
        return items;
    }
}
