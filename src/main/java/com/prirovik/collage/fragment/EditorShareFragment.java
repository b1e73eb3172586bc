/*
 * Shows a finished image and lets the user share it. The URI comes in through the fragment
 * arguments. onCreate reads it and builds a Facebook share helper whose callback answers each
 * outcome with a toast. onCreateView shows a thumbnail and the resolved file path, fills a grid
 * with targets from ShareIntentHelper and wires the clicks. Grid clicks share the resolved path,
 * while a tap on the thumbnail sends the URI itself through a generic send intent. onCreate must
 * run before onCreateView, because the view code reads imageUri and the grid handler passes
 * shareHelper.
 */
package com.prirovik.collage.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.flurry.android.FlurryAgent;
import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.collage.MainActivity;
import com.prirovik.common.a.FacebookShareHelper;
import com.prirovik.common.a.ShareIntentHelper;
import com.prirovik.common.a.ShareTarget;
import com.prirovik.common.a.ShareTargetAdapter;
import com.prirovik.common.utils.MediaStoreHelper;

import java.io.File;
import java.util.List;

public class EditorShareFragment extends Fragment implements View.OnClickListener {

  /**
   * Read from the arguments in onCreate and may be null; then onCreateView skips the thumbnail and
   * the path text.
   */
  Uri imageUri;
  /**
   * Resolved from imageUri in onCreateView; it stays null when imageUri is null, and then grid
   * clicks do nothing.
   */
  private String imagePath;

  private ShareTargetAdapter shareAdapter;
  private GridView shareGrid;
  private FacebookShareHelper shareHelper;

  /**
   * Stores the URI under the "imageUri" key so onCreate can read it back, also when the system
   * re-creates the fragment from its saved arguments.
   */
  public static final EditorShareFragment newInstance(Uri imageUri) {

    EditorShareFragment fragment = new EditorShareFragment();
    Bundle args = new Bundle();
    args.putParcelable("imageUri", imageUri);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on the fragment having been built by newInstance; without arguments, getArguments()
    // returns null and this line throws.
    imageUri = getArguments().getParcelable("imageUri");

    setupShareHelper();
  }

  private void setupShareHelper() {
    // The helper is later passed to ShareIntentHelper.shareTo from the grid click handler, so its
    // callback fires for shares started there.
    shareHelper = new FacebookShareHelper(getActivity(), new FacebookCallback<Sharer.Result>() {

      @Override public void onSuccess(Sharer.Result result) {
        showSuccess(result);
      }

      public void showSuccess(Sharer.Result result) {
        Toast.makeText(getActivity(), R.string.share_successfully, Toast.LENGTH_SHORT).show();
      }

      @Override public void onCancel() {
        Toast.makeText(getActivity(), R.string.share_cancelled, Toast.LENGTH_SHORT).show();
      }

      @Override public void onError(FacebookException error) {
        Toast.makeText(getActivity(), R.string.share_failed, Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_editor_result, container, false);

    ImageButton thumbnailView = (ImageButton) rootView.findViewById(R.id.editor_share_image_button);
    thumbnailView.setOnClickListener(this);
    // Without a URI the thumbnail keeps whatever the layout gives it, and the path text is left
    // unset.
    if (imageUri != null) {
      thumbnailView.setImageBitmap(
          MediaStoreHelper.getInstance().getThumbnail(getActivity(), imageUri, 10));

      imagePath = MediaStoreHelper.getInstance().getPath(getActivity(), imageUri);
      TextView pathTextView = (TextView) rootView.findViewById(R.id.editor_share_image_path_text_view);
      pathTextView.setText(imagePath);
    }

    shareGrid = (GridView) rootView.findViewById(R.id.share_grid);
    shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null path ignores the click silently, while a path whose file no longer exists shows
        // the not-found toast instead of sharing.
        if (imagePath != null) {
          File imageFile = new File(imagePath);
          if (imageFile.exists()) {
            // The position indexes the adapter's target list, which loadShareTargets fills before
            // this view is returned.
            new ShareIntentHelper().shareTo(getActivity(), imagePath, shareHelper,
                shareAdapter.getItemAt(position));
          } else {
            Toast.makeText(getActivity(), R.string.share_image_not_found, Toast.LENGTH_SHORT).show();
          }
        }
      }
    });

    // The adapter is assigned after the click listener is set, but the listener reads shareAdapter
    // only on a click, by which time this line has run.
    shareAdapter = new ShareTargetAdapter(getActivity());
    shareGrid.setAdapter(shareAdapter);

    rootView.findViewById(R.id.editor_share_button_back).setOnClickListener(this);
    loadShareTargets();

    return rootView;
  }

  private void loadShareTargets() {
    List<ShareTarget> targets = new ShareIntentHelper().getAvailableTargets(getActivity());

    // With fewer than four targets the column count shrinks to match; for example, two targets
    // give two columns, and four or more keep the layout's setting.
    if (targets.size() < 4) {
      shareGrid.setNumColumns(targets.size());
    }

    shareAdapter.setItems(targets);
    shareAdapter.notifyDataSetChanged();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.editor_share_button_back:
        // MainActivity.instance is a static reference that may be null, and then the back button
        // does nothing.
        if (MainActivity.instance != null) {
          MainActivity.instance.closeFragment();
        }
        break;
      case R.id.editor_share_image_button:
        try {
          if (imageUri != null) {
            // Sends the content URI with an image MIME type, so any app that accepts images can
            // receive it; NEW_TASK starts that app in its own task.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(share);
          } else {
            Toast.makeText(getActivity(), R.string.share_image_not_found, Toast.LENGTH_SHORT).show();
          }
        } catch (ActivityNotFoundException e) {
          FlurryAgent.logEvent("Error : No Activity found to handle Intent.");
        }
        break;
    }
  }
}
