/*
 * Runs the added processors one after another on a single background thread, passing each step's
 * video and audio to the next. Each step reports to this chain through onProcessed, which submits
 * the next step, or, when the list is empty or a step failed, ends the chain through reportResult.
 * The final result is posted to the Handler, which new Handler() binds to the Looper of the thread
 * that built the chain. cancel stops further steps and drops any result not yet delivered.
 */
package com.sysazo.video.slide.effect.maker.record.processor;

import android.os.Handler;

import com.sysazo.video.slide.effect.maker.api.beans.MyVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class ProcessorChain extends VideoProcessor implements ProcessCallback {
    private List<VideoProcessor> processors = new ArrayList<>();
    private Handler handler = new Handler();
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Steps run in the order added; making the chain each step's callback is what lets it advance.
     */
    public ProcessorChain addProcessor(VideoProcessor p) {
        processors.add(p);
        p.setCallback(this);
        return this;
    }

    public void cancel() {
        cancelled.set(true);
        executor.shutdown();
    }

    @Override
    public void process(final MyVideo video, final String audioPath) {
        super.process(video, audioPath);
        processNext(video, audioPath);
    }

    @Override
    public void onProcessed(VideoProcessor processor, Exception ex, MyVideo video, String audioPath) {
        // On success, an empty list means the step that just ran was the last, since each step is
        // removed before it runs; once cancelled nothing more is submitted.
        if (ex == null) {
            if (processors.size() == 0) {
                reportResult(null, video, audioPath);
            } else if (!cancelled.get()) {
                processNext(video, audioPath);
            }
        } else {
            reportResult(ex, video, audioPath);
        }
    }

    /**
     * Steps report from inside their own process call on the worker thread, so the next submit
     * happens there while the executor is still running. A step that throws instead of reporting
     * is turned into an error result.
     */
    private void processNext(final MyVideo video, final String audioPath) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (cancelled.get()) {
                    return;
                }
                try {
                    processors.remove(0).process(video, audioPath);
                } catch (Exception e) {
                    reportResult(e, video, audioPath);
                }
            }
        });
    }

    @Override
    protected void reportResult(final Exception ex, final MyVideo video, final String audioPath) {
        // The final result: the worker thread ends after its current step.
        executor.shutdown();
        // The cancelled flag is read again when the posted task runs, so a cancel between posting
        // and delivery suppresses the result. The super call notifies the chain's own callback,
        // which lets a chain sit inside another chain.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled.get()) {
                    ProcessorChain.super.reportResult(ex, video, audioPath);
                }
            }
        });
    }
}
