/*
 * Downloads a URL to a file with OkHttp and reports to a DownloadListener. start() checks its
 * inputs, reuses or deletes any existing file, and streams the body into a ".temp" file. An
 * interceptor wraps the response body so each read reports a percentage, and the temp file is
 * renamed onto the save path when the stream ends. An integer state (pending, loading, finished,
 * failed, cancelled) decides which callback fires. Completion and error are reported only from the
 * loading state, so a cancelled task stays silent. Callbacks from the network run on OkHttp's
 * worker threads.
 */
package com.sysazo.video.slide.effect.maker.download;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class DownloadTask {
    /**
     * Called only when the save file already exists: false keeps the file and completes at once,
     * true deletes it and downloads again.
     */
    protected abstract boolean shouldOverwrite(File saveFile);

    private String url;

    private String savePath;

    private DownloadListener listener;

    private OkHttpClient client;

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
        // Null and zero-length values are both rejected before any file or network work.
        if (url == null || url.length() <= 0
                || savePath == null || savePath.length() <= 0) {
            throw new RuntimeException("url or savePath can't be empty.");
        }
        final File saveFile = new File(savePath);
        if (saveFile.exists()){
            if (!shouldOverwrite(saveFile)) {
                // A kept file gets onStart and onComplete synchronously, from the calling thread;
                // touching the modified time marks the file as recently used.
                saveFile.setLastModified(System.currentTimeMillis());
                listener.onStart();
                onFinished();
                return;
            } else {
                saveFile.delete();
            }
        }
        // Writing to a side file and renaming it afterwards keeps a partial download from ever
        // sitting at the save path.
        final File tempFile = new File(savePath + ".temp");
        // Creates the missing parent directories that the later createNewFile needs.
        tempFile.getParentFile().mkdirs();
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // The url is also the request's tag, and cancel() passes the same url to cancel the
        // running download.
        final Request request = new Request.Builder().url(url).tag(url).build();
        client = new OkHttpClient();
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder().body(
                        new ProgressResponseBody(response.body(), new ProgressListener() {
                    @Override
                    public void onRead(long bytesRead, long contentLength, boolean done) {
                        // A body of unknown (-1) or no length reports no progress.
                        if (listener != null && contentLength > 0) {
                            // Multiplying before dividing keeps integer precision: 512 of 2048
                            // bytes gives 100*512/2048 = 25.
                            int progress = (int)(100 * bytesRead / contentLength);
                            listener.onProgress(progress);
                        }
                    }
                })).build();
            }
        });
        // onStart is reported before state becomes 1. Completion and error reporting both
        // need state 1.
        listener.onStart();
        state = 1;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                DownloadTask.this.onFailure(tempFile, saveFile);
            }

            @Override
            public void onResponse(Response response) {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                // Every failure below (an HTTP error status, a failed create, a failed rename or
                // an I/O error) ends in the catch block, which closes the streams and reports
                // through onFailure.
                try {
                    if (!response.isSuccessful()) {
                        throw new RuntimeException("Response failed:" + response.toString());
                    }
                    inputStream = response.body().byteStream();
                    final byte[] buffer = new byte[1024];
                    // The temp file was deleted in start(), so createNewFile fails here only if
                    // something recreated it or it can't be created.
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
                    outputStream = null;
                    inputStream.close();
                    inputStream = null;

                    // If the rename fails, the finished temp file is deleted by onFailure along
                    // with the save file.
                    if (!tempFile.renameTo(saveFile)) {
                        throw new RuntimeException("Rename failed.");
                    }
                    // finish only while still loading, i.e. not cancelled
                    if (state == 1) {
                        onFinished();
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
                    DownloadTask.this.onFailure(tempFile, saveFile);
                }
            }
        });
    }

    /**
     * Also reached straight from start() for a kept file, moving state from 0 to 2 with no loading
     * step.
     */
    private void onFinished() {
        state = 2;
        if (listener != null) {
            listener.onComplete();
        }
    }

    /**
     * Both files are deleted in every state, so any partial or just-renamed output is removed.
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
        // and the completion check both stay silent.
        if (client != null && state == 1) {
            state = 4;
            client.cancel(url);
        }
    }

    /**
     * onStart comes before any other call; after that, progress calls may repeat, and at most one
     * of onError or onComplete follows.
     */
    public static interface DownloadListener {

        public void onStart();

        public void onProgress(int progress);

        public void onError();

        public void onComplete();

    }

    private static interface ProgressListener {

        public void onRead(long bytesRead, long contentLength, boolean done);

    }

    /**
     * Passes the type and length through from the wrapped body, and counts bytes as the stream is
     * read so progress can be reported.
     */
    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody body;
        private final ProgressListener listener;
        private BufferedSource cachedBody;

        public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() throws IOException {
            // The wrapped source is built once and cached, so every caller reads one stream with
            // one running total.
            if (cachedBody == null) {
                cachedBody = Okio.buffer(wrapSource(body.source()));
            }
            return cachedBody;
        }

        private Source wrapSource(Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream returns -1, which adds nothing to the total and is reported as
                    // done.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    listener.onRead(totalBytesRead, ProgressResponseBody.this.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }

    }

}
