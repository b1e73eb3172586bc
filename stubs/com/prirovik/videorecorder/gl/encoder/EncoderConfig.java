package com.prirovik.videorecorder.gl.encoder;

import java.io.File;

/**
 * Stand-in for the maker's encoder settings: output file and frame size (the bit rate is taken
 * and not used, as the stand-in recorder picks its own).
 */
public class EncoderConfig {
    private final File outputFile;
    private final int width;
    private final int height;

    public EncoderConfig(File outputFile, int width, int height, int bitRate) {
        this.outputFile = outputFile;
        this.width = width;
        this.height = height;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
