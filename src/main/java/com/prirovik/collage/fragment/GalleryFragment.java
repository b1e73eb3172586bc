/*
 * Shows one album's images as a thumbnail grid and hands the tapped image to MainActivity.
 * onCreate reads viewOnly, the album id and the title from the arguments and queries the album's
 * image URIs. The inner GalleryAdapter renders those URIs through Universal Image Loader, with a
 * progress bar in each cell. In viewOnly mode a tap loads the image as a background and the OK
 * button is hidden. Otherwise the tap measures the thumbnail on screen and asks MainActivity to
 * animate from there into a preview. The clicks and both buttons need MainActivity.instance to be
 * set.
 */
package com.prirovik.collage.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.prirovik.collage.MainActivity;
import com.prirovik.common.utils.MediaStoreHelper;
import com.prirovik.common.ui.AbsListViewBaseFragment;

import java.util.List;

public class GalleryFragment extends AbsListViewBaseFragment implements View.OnClickListener {

	/**
	 * The adapter treats null as an empty album, and click positions index this same list.
	 */
	List<Uri> imageUris;
	private boolean viewOnly = false;
	private int albumId;
	private String title;

	public static final GalleryFragment newInstance(boolean viewOnly, int albumId, String title) {
		GalleryFragment fragment = new GalleryFragment();
		Bundle args = new Bundle();
		args.putBoolean("viewOnly", viewOnly);
		args.putInt("albumId", albumId);
		args.putString("title", title);
		fragment.setArguments(args);
		return fragment;
	}

	public boolean isViewOnly() {
		return viewOnly;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewOnly = getArguments().getBoolean("viewOnly");
		albumId = getArguments().getInt("albumId");
		title = getArguments().getString("title");
		// Queried once here and not on resume, so the grid shows the album as it was when the
		// fragment was created.
		imageUris = MediaStoreHelper.getInstance().getAlbumImages(getActivity(), albumId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_gallery, container, false);
		// listView is the field inherited from AbsListViewBaseFragment; it is cast back to
		// GridView to set the adapter.
		listView = (GridView) v.findViewById(R.id.gallery_grid);
		((GridView) listView).setAdapter(new GalleryAdapter());

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (viewOnly) {
					MainActivity.instance.loadBackground(imageUris.get(position), null);
				} else {

					View iv = view.findViewById(R.id.item_image_view);
					int[] screenLocation = new int[2];
					iv.getLocationOnScreen( screenLocation );
					// Packs width, height, x and y in that order; for example, a 200x200 thumbnail
					// at screen point (40, 300) gives {200, 200, 40, 300}. Width and height come
					// from the layout params, so they are declared sizes and may be constants such
					// as MATCH_PARENT rather than pixels.
					int[] thumbnailLocation = {
							iv.getLayoutParams().width ,
							iv.getLayoutParams().height ,
							screenLocation[0] ,
							screenLocation[1]};
					MainActivity.instance.animateToPreview(imageUris.get(position), thumbnailLocation);
				}
			}

		});

		// load title
		TextView titleView = (TextView) v.findViewById(R.id.gallery_top_text_view);
		titleView.setText(title);

		v.findViewById(R.id.gallery_button_back).setOnClickListener(this);
		v.findViewById(R.id.gallery_button_ok).setOnClickListener(this);
		if (viewOnly) {
			v.findViewById(R.id.gallery_bottom_placeholder).setVisibility(View.GONE);
			v.findViewById(R.id.gallery_button_ok).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.gallery_bottom_placeholder).setVisibility(View.VISIBLE);
		}
		return v;
	}

	/**
	 * Caches one cell's views in the view tag, so recycled cells skip findViewById.
	 */
	static class ThumbnailHolder {
		ImageView thumbnail;
		ProgressBar progressBar;
	}

	public class GalleryAdapter extends BaseAdapter {

		private LayoutInflater inflater = LayoutInflater.from(getActivity());

		GalleryAdapter() {
		}

		@Override
		public int getCount() {
			return imageUris == null ? 0 : imageUris.size();
		}

		@Override
		public Object getItem(int position) {
			// Always returns null, so callers take the URI straight from imageUris by position, as
			// the click handler does.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			final ThumbnailHolder holder;
			// A null convertView means a fresh cell; otherwise the recycled cell's holder is
			// reused and displayImage runs again on the same ImageView.
			if (convertView == null) {
				view = inflater.inflate(R.layout.item_gallery, parent, false);
				holder = new ThumbnailHolder();
				assert view != null;
				holder.thumbnail = (ImageView) view.findViewById(R.id.item_image_view);
				holder.progressBar = (ProgressBar) view.findViewById(R.id.item_progress);
				view.setTag(holder);
			} else {
				holder = (ThumbnailHolder) view.getTag();
			}

			// Uses the display options shared through MainActivity. The listeners show the
			// progress bar at zero when loading starts and hide it on failure or completion.
			ImageLoader.getInstance().displayImage(imageUris.get(position).toString(), holder.thumbnail, MainActivity.displayOptions, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

							holder.progressBar.setProgress(0);
							holder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(
								String imageUri, View view, FailReason failReason) {

							holder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(
								String imageUri, View view, Bitmap loadedBitmap) {

							holder.progressBar.setVisibility(View.GONE);
						}

					}, new ImageLoadingProgressListener() {
						@Override public void onProgressUpdate(String imageUri, View view, int current, int total) {

							// Turns the amount read into a percentage; for example, 3 of 12 gives
							// 25. The float multiply keeps the fraction that integer division
							// would drop.
							holder.progressBar.setProgress(Math.round(100.0f * current / total));
						}
					}

			);
			return view;
		}
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gallery_button_back:
				// Goes through the activity's back handling instead of removing this fragment
				// directly.
				MainActivity.instance.onBackPressed();
				break;
			case R.id.gallery_button_ok:
				MainActivity.instance.openEditor();
				break;
		}
	}
}
