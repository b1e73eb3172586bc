package com.prirovik.common.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.sysazo.video.slide.effect.maker.R;

public class ChooserShareTarget extends BaseShareTarget {
    @Override
    protected String getTargetPackage() {
        // Sentinel string; share below never sets it as the intent's package.
        return "OTHERS_PACKAGE_NAME";
    }

    @Override
    public void share(Activity activity, String content) {
        String title = activity.getResources().getString(R.string.share_with);
        Uri uri = Uri.parse("file://" + content);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(Intent.createChooser(shareIntent, title));
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), R.string.share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return true;
    }
}
