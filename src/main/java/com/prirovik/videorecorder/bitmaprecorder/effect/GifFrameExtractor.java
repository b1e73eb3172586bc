/*
 * Runs on its own thread, decoding the file at path with FrameExtractor and queueing each rotated,
 * mirrored and resized bitmap as a Frame that consumers read through getFrameQueue. With loop set,
 * extraction restarts after each pass and timestamps keep rising past the earlier passes;
 * otherwise, or after an error, a marker Frame with a null bitmap and a Long.MAX_VALUE timestamp
 * is queued. Consumers can hand bitmaps back through returnBitmap for later frames, and cancel
 * ends the thread.
 */
package com.prirovik.videorecorder.bitmaprecorder.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.zentertain.video.medialib.FrameExtractor;
import com.zentertain.video.medialib.MediaUtils;
import com.prirovik.zenutilis.Logger;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Convert animated gif to frames
 */
public class GifFrameExtractor extends Thread {

	/**
	 * One queued frame; a null bitmap with timestamp Long.MAX_VALUE marks the end of the frames.
	 */
	public static class Frame {
		public final Bitmap bitmap;
		public final long timestamp;
		public final long duration;

		public Frame(Bitmap bitmap, long timestamp, long duration) {
			this.bitmap = bitmap;
			this.timestamp = timestamp;
			this.duration = duration;
		}
	}

	String path;
	long frameTime, frameDuration, timeOffset;
	/**
	 * Holds at most two returned bitmaps, guarded by its own lock because returnBitmap is called
	 * by consumers while obtainBitmap is called from the extraction callback.
	 */
	final LinkedList<Bitmap> bitmapPool;
	int width, height, rotation, baseRotation;
	double startTime, endTime;
	boolean loop, processPixels, mirrorX, mirrorY;
	int[] pixels;
	/**
	 * Bounded to queueLength, so putLast holds up extraction while consumers fall behind.
	 */
	LinkedBlockingDeque<Frame> frameQueue;
	volatile boolean stopped;
	volatile Exception error;
	Paint paint;
	Canvas canvas;
	Matrix matrix;
	Frame endFrame;
	private final boolean smoothing;

	public GifFrameExtractor(String path, int width, int height, int queueLength, boolean loop, boolean processPixels, int rotation) {
		// Defaults: start and end time -1, no base rotation, no mirroring, smoothing on.
		this(path, width, height, queueLength, loop, processPixels, rotation, -1, -1, 0, false, false, true);
	}

	public GifFrameExtractor(String path, int width, int height, int queueLength, boolean loop, boolean processPixels, int rotation,
			double startTime, double endTime, int baseRotation, boolean mirrorX, boolean mirrorY, boolean smoothing) {
		this.path = path;
		this.width = width;
		this.height = height;
		this.loop = loop;
		this.processPixels = processPixels;
		this.rotation = rotation;
		this.startTime = startTime;
		this.endTime = endTime;
		this.baseRotation = baseRotation;
		this.mirrorX = mirrorX;
		this.mirrorY = mirrorY;
		this.smoothing = smoothing;

		frameQueue = new LinkedBlockingDeque<Frame>(queueLength);
		bitmapPool = new LinkedList<Bitmap>();
		paint = new Paint();
		paint.setFilterBitmap(true);
		paint.setAntiAlias(true);
		canvas = new Canvas();
		matrix = new Matrix();
	}

	public Exception getError() {
		return error;
	}

	public LinkedBlockingDeque<Frame> getFrameQueue() {
		return frameQueue;
	}

	/**
	 * Clearing the queue frees space, so a putLast waiting on a full queue can return and then see
	 * stopped.
	 */
	public void cancel() {
		stopped = true;
		frameQueue.clear();
	}

	public void returnBitmap(Bitmap bitmap) {
		if (bitmap == null) return;
		synchronized (bitmapPool) {
			if (bitmapPool.size() < 2) bitmapPool.add(bitmap);
		}
	}

	/**
	 * Returns null when no bitmap has been handed back.
	 */
	private Bitmap obtainBitmap() {
		synchronized (bitmapPool) {
			return bitmapPool.size() == 0 ? null : bitmapPool.remove();
		}
	}


	@Override
	public void run() {
		while (!stopped) {
			FrameExtractor extractor = new FrameExtractor(path);
			extractor.setCallback(new FrameExtractor.OnFrameExtractingCallback() {
				@Override
				public void onFrameExtracting(long index, Bitmap bitmap, long frameTime, long frameDuration, int rotation,
						long presentationTimeUs) {
					if (!stopped) {
						GifFrameExtractor.this.frameTime = frameTime;
						GifFrameExtractor.this.frameDuration = frameDuration;
						// For example, baseRotation 270 with frame rotation 180 gives 450 % 360 =
						// 90.
						int finalRotation = (baseRotation + rotation) % 360;
						// May be null; passed to adjustImage along with the shared paint, canvas
						// and matrix.
						Bitmap obtainBitmap = obtainBitmap();
						Bitmap adjustedBitmap = MediaUtils.adjustImage(bitmap, finalRotation, mirrorX, mirrorY, width, height, false, paint, canvas,
								matrix, obtainBitmap, true, smoothing);
						int w = adjustedBitmap.getWidth();
						int h = adjustedBitmap.getHeight();

						// Sized once, from the first adjusted frame's width and height.
						if (pixels == null) {
							pixels = new int[w * h];
						}

						if (processPixels) {
							adjustedBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
							adjustedBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
						}

						// timeOffset pushes frames of later loop passes past those of earlier
						// ones.
						Frame frame = new Frame(adjustedBitmap, timeOffset + frameTime, frameDuration);
						try {
							frameQueue.putLast(frame);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onFrameExtractingError(Exception error) {
					GifFrameExtractor.this.error = error;
					endFrame = new Frame(null, Long.MAX_VALUE, 0);
					// offerLast returns at once and adds nothing when the queue is full.
					frameQueue.offerLast(endFrame);
				}

				@Override
				public void onFrameExtractingCompleted() {
					Logger.log("onFrameExtractingCompleted");
					// For example, a pass whose last frame starts at 900 and lasts 100 raises
					// timeOffset by 1000, so the next pass's first frame at 0 is queued at 1000.
					timeOffset += frameTime + frameDuration;
					endFrame = new Frame(null, Long.MAX_VALUE, 0);
				}
			});
			extractor.extract(startTime, endTime, rotation);
			// Without looping, or after a pass that failed, only one pass is extracted.
			if (!loop || error != null) {
				break;
			}
		}

		// keep signalling the end of the frames until cancelled
		while(!loop && !stopped) {
			try {
				// Repeats the marker so every take after the last frame gets an end signal;
				// putLast waits while the queue is full.
				frameQueue.putLast(endFrame);
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		Logger.log("GifFrameWrapper end of run");
	}
}
