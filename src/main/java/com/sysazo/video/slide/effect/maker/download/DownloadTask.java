package com.sysazo.video.slide.effect.maker.download;

import c.e;
import c.i;
import c.m;
import c.s;

import com.b.a.f;
import com.b.a.r;
import com.b.a.t;
import com.b.a.v;
import com.b.a.x;
import com.b.a.y;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.ProtocolException;

/**
 * Downloads url into a sibling file ending in .temp, which is renamed to savePath only after the
 * whole body is written. Subclasses decide whether an existing file is replaced.
 */
public abstract class DownloadTask {
    protected abstract boolean shouldOverwrite(File saveFile);

    private String url;

    private String savePath;

    private DownloadListener listener;

    private t call;

    // 0: pending, 1: loading, 2: finished, 3: failed, 4: cancelled
    private int state = 0;

    /**
     * set the url of the audio to be downloaded.
     */
    public DownloadTask setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * set the save path of the downloaded audio.
     */
    public DownloadTask setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public String getSavePath(){
        return this.savePath;
    }

    /**
     * set the {@link DownloadListener}.
     */
    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * download the file.
     */
    public void start() {
        // Both url and savePath must be non-empty. Otherwise this throws before any listener call.
        if (url == null || url.length() <= 0
                || savePath == null || savePath.length() <= 0) {
            throw new RuntimeException("url or savePath can't be empty.");
        }
        final File saveFile = new File(savePath);
        if (saveFile.exists()){
            // A kept file counts as a finished download. Its modification time is refreshed and
            // onStart then onComplete are reported, with no request made.
            if (!shouldOverwrite(saveFile)) {
                saveFile.setLastModified(System.currentTimeMillis());
                listener.onStart();
                onFinished();
                return;
            } else {
                saveFile.delete();
            }
        }
        final File tempFile = new File(savePath + ".temp");
        tempFile.getParentFile().mkdirs();
        // A leftover temp file from an earlier attempt must go, because createNewFile below
        // returns false when the file already exists.
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // The url is also passed as an Object here, and cancel() passes the same url to cancel the
        // running download.
        final v request = new v.a_2().a(url).a((Object) url).a();
        call = new t();
        // Wraps every response body so each read reports progress to the listener.
        call.v().add(new r() {
            @Override
            public x a(r.a_2 chain) throws IOException {
                x response = chain.a(chain.a());
                return response.i().a(
                        new ProgressSource(response.h(), new ProgressListener() {
                    @Override
                    public void onRead(long bytesRead, long contentLength, boolean done) {
                        if (listener != null) {
                            // Percent of the body read so far. For example, 512 of 2048 bytes
                            // gives 25.
                            int progress = (int)(100 * bytesRead / contentLength);
                            listener.onProgress(progress);
                            // finish only while still loading, i.e. not cancelled
                            if ((bytesRead == contentLength) && done && state == 1) {
                                onFinished();
                            }
                        }
                    }
                })).a();
            }
        });
        // onStart is reported before state becomes 1. Progress-driven completion and error
        // reporting both need state 1.
        listener.onStart();
        state = 1;
        call.a(request).a(new f() {
            @Override
            public void a(v request, IOException e) {
                onFailure(tempFile, saveFile);
            }

            @Override
            public void a(x response) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    // A non-success response is thrown into the catch below and reported as a
                    // failure.
                    if (!response.d()) {
                        throw new RuntimeException("Response failed:" + response.toString());
                    }
                    inputStream = response.h().c();
                    final byte[] buffer = new byte[1024];
                    if (!tempFile.createNewFile()) {
                        throw new RuntimeException("Create file failed.");
                    }
                    outputStream = new FileOutputStream(tempFile);
                    int readLength = 0;
                    while ((readLength = inputStream.read(buffer, 0, buffer.length)) != -1) {
                        outputStream.write(buffer, 0, readLength);
                    }
                    outputStream.flush();
                    outputStream.close();
                    // Nulled after closing so the catch block does not close them a second time.
                    outputStream = null;
                    inputStream.close();
                    inputStream = null;

                    // The rename happens only after both streams are closed. If it fails,
                    // onFailure deletes both files.
                    if (!tempFile.renameTo(saveFile)) {
                        throw new RuntimeException("Rename failed.");
                    }
                } catch (Exception e) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    onFailure(tempFile, saveFile);
                }
            }
        });
    }

    /**
     * Setting state 2 makes any later onFailure stay silent.
     */
    private void onFinished() {
        state = 2;
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Both files are deleted every time. onError is reported only if the task is still loading.
     */
    private void onFailure(File tempFile, File saveFile) {
        tempFile.delete();
        saveFile.delete();
        if (state == 1) {
            //此判断是用来区分normal finish和exception interruption
            state = 3; // 更新state为failed
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * Cancels the running download by its url tag.
     */
    public void cancel() {
        // Only a loading task can be cancelled. State 4 is set first, so the failure that follows
        // and the progress completion check both stay silent.
        if (call != null && state == 1) {
            state = 4;
            call.a(url);
        }
    }

    public static interface DownloadListener {

        public void onStart();

        public void onProgress(int progress);

        public void onError();

        public void onComplete();

    }

    private static interface ProgressListener {

        public void onRead(long bytesRead, long totalBytesRead, boolean done);

    }

    /**
     * Response body that reports every read of its source to a ProgressListener.
     */
    private static class ProgressSource extends y {

        private final y source;
        private final ProgressListener listener;
        private e cachedBody;

        public ProgressSource(y source, ProgressListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public long a() {
            return source.a();
        }

        @Override
        public e b() {
            if (cachedBody == null) {
                // The wrapped source is built once and cached, so repeated calls share one running
                // byte count.
                cachedBody = m.a(wrapSource(source.b()));
            }
            return cachedBody;
        }

        private s wrapSource(s source) {
            return new i(source) {
                long totalBytesRead = 0;

                @Override
                public long a(c.c_2 sink, long byteCount) throws EOFException, InterruptedIOException, ProtocolException {
                    long bytesRead = super.a(sink, byteCount);
                    // The final read returns -1 and adds nothing. It is the only read that passes
                    // done as true.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    listener.onRead(totalBytesRead, ProgressSource.this.a(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }

    }

}
