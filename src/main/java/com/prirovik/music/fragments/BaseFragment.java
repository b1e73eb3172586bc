/*
 * Base for the audio list tabs: it registers on the Bus and creates a Downloader in
 * onActivityCreated, turns item taps into play, stop or download calls on that downloader, and
 * mirrors the downloader's callbacks into a progress dialog, a failure toast and list refreshes.
 * Subclasses supply refreshList and onItemButtonClick. Playback stops when the tab is hidden, when
 * the fragment pauses, when a StopPlaybackEvent arrives and when the dialog is cancelled.
 * onDestroyView unregisters from the Bus and releases the downloader, so the downloader is only
 * usable between onActivityCreated and onDestroyView.
 */
package com.prirovik.music.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.prirovik.events.Bus;
import com.prirovik.music.R;
import com.prirovik.music.adapters.AudioAdapter;
import com.prirovik.music.beans.Audio;
import com.prirovik.music.events.StopPlaybackEvent;
import com.prirovik.music.events.AudioChosenEvent;
import com.prirovik.music.utils.Downloader;
import com.prirovik.music.widgets.MusicDownloadProgressDialog;
import com.prirovik.widgets.tab.TabFragment;

public abstract class BaseFragment extends TabFragment implements AudioAdapter.AudioActionListener, Downloader.DownloadListener {

    /**
     * Created in initDownloader; the methods below that use it without a null check rely on
     * onActivityCreated having run first.
     */
    private Downloader downloader;
    /**
     * Holds the dialog of the current download; a new one is made on each download start and the
     * field is nulled once it is dismissed.
     */
    private MusicDownloadProgressDialog progressDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDownloader();
    }

    private void initDownloader() {
        // Registering lets onEventMainThread receive StopPlaybackEvent; the matching unregister is
        // in onDestroyView.
        Bus.registerListener(this);
        downloader = new Downloader(this);
    }

    /**
     * A tap toggles: it is ignored while that audio is still downloading, stops playback if it is
     * the audio playing, and otherwise starts it through downloadAudio.
     */
    public void onAudioSelected(Audio audio) {
       if (!isDownloading(audio)) {
           if (isPlaying(audio)) {
               stopPlayback();
           } else {
               downloadAudio(audio);
           }
       }
    }

    public void playAudio(Audio audio) {
        if (downloader != null) {
            downloader.stop();
        }
        // Plays with false, where downloadAudio passes true for the same call.
        downloader.play(audio, false);
        // Redraws the rows so each item's playing or downloading state follows the downloader.
        refreshList();
    }

    @Override
       public boolean isDownloading(Audio audio) {
        return downloader.isDownloading(audio);
    }

    @Override
    public boolean isPlaying(Audio audio) {
        return downloader.isPlaying(audio);
    }

    public void stopPlayback() {
        if (downloader != null) {
            downloader.stop();
        }

        refreshList();
    }

    protected void downloadAudio(Audio audio) {
        downloader.play(audio, true);
        refreshList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Leaving the tab stops playback; becoming visible starts nothing here.
        if (!isVisibleToUser) {
            stopPlayback();
        }
    }

    /**
     * Any StopPlaybackEvent posted on the Bus stops playback here, whatever audio it concerns.
     */
    public void onEventMainThread(StopPlaybackEvent event) {
        stopPlayback();
    }

    public abstract void refreshList();
    public abstract void onItemButtonClick(int position);

    @Override
    public void useAudio(Audio audio) {
        // The dialog is closed before the chosen audio is handed on through
        // AudioChosenEvent.execute().
        dismissDownloadProgress();

        AudioChosenEvent event = new AudioChosenEvent(audio);
        event.execute();
    }

    @Override
    public void onDownloadStarted() {
        showDownloadProgress();
    }

    private void showDownloadProgress() {
        // Closes any earlier dialog, so only one progress dialog is shown at a time.
        dismissDownloadProgress();

        progressDialog = new MusicDownloadProgressDialog(getActivity());
        // Cancelling the dialog stops the downloader through stopPlayback.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopPlayback();
            }
        });
        progressDialog.show();
    }

    private void dismissDownloadProgress() {
        // The dialog is dismissed only while it shows and the activity is alive; otherwise the
        // reference stays set and a later call can still dismiss it.
        if (progressDialog != null && progressDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.setProgress(progress);
            }
        }
    }

    @Override
    public void onDownloadFailed() {
        // The toast comes before the activity check; only the list refresh waits on a living
        // activity.
        Toast.makeText(getContext(), R.string.music_download_failed, Toast.LENGTH_LONG).show();
        dismissDownloadProgress();

        if (getActivity() != null && !getActivity().isFinishing()) {
            refreshList();
        }
    }

    @Override
    public void onDownloadFinished() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            refreshList();
        }
    }

    @Override
    public void onDownloadCancelled() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            refreshList();
        }
    }

    @Override
    public void bindItemView(AudioAdapter.ItemViewHolder holder, final int position) {
        // Each bind replaces the button's listener, so the captured position always belongs to the
        // row's latest binding.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemButtonClick(position);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends playback and closes the dialog, so neither outlives the visible screen.
        stopPlayback();
        dismissDownloadProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Bus.unregisterListener(this);
        // The Bus is unregistered first, so no StopPlaybackEvent reaches the fragment after the
        // downloader is released.
        downloader.release();
    }
}
