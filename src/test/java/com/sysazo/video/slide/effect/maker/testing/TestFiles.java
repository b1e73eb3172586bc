package com.sysazo.video.slide.effect.maker.testing;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.IntBinaryOperator;

/** The media files tests give the app, made in the test. */
public final class TestFiles {
    private TestFiles() {
    }

    /**
     * The host's native graphics set up their JNI references on the first decode of a file and
     * abort when that first decode runs on a thread of the app's: a test whose decodes run on other
     * threads decodes a file on the test thread first.
     */
    public static void warmUpDecoder() throws IOException {
        File file = File.createTempFile("warm-up", ".png");
        try {
            assertNotNull(BitmapFactory.decodeFile(photo(file, 0xFF000000, 2, 2)));
        } finally {
            file.delete();
        }
    }

    /** An image of one colour, PNG when the name ends in .png, else JPEG; its folders are made. Returns its path. */
    public static String photo(File file, int color, int width, int height) throws IOException {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                    100, out);
        }
        return file.getPath();
    }

    /**
     * An H.264 MP4 of frames pictures at fps; rgb(frame, index) gives the value (0 to 255) of each
     * byte of the frame's RGB plane.
     */
    public static File mp4(File file, int fps, int frames, int width, int height, IntBinaryOperator rgb)
            throws IOException {
        SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(file, fps);
        Picture picture = Picture.create(width, height, ColorSpace.RGB);
        byte[] data = picture.getPlaneData(0);
        for (int i = 0; i < frames; i++) {
            for (int p = 0; p < data.length; p++) {
                data[p] = (byte) (rgb.applyAsInt(i, p) - 128);
            }
            encoder.encodeNativeFrame(picture);
        }
        encoder.finish();
        return file;
    }

    /** A copy of the test resource media/name in dir. */
    public static File media(File dir, String name) throws IOException {
        File file = new File(dir, name);
        try (InputStream in = TestFiles.class.getResourceAsStream("/media/" + name)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }
}
