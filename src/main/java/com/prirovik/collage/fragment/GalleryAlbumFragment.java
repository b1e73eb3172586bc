/*
 * Lists the device's photo albums and opens a GalleryFragment for the tapped album in the main
 * container. The pickOnly flag from newInstance hides the bottom placeholder and is passed on as
 * the gallery's viewOnly flag. It also decides where the back button leads. The adapter starts
 * empty in onCreate and is refilled from MediaStoreHelper on every onResume, so the list follows
 * album changes each time the fragment returns.
 */
package com.prirovik.collage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.collage.MainActivity;
import com.prirovik.common.utils.MediaStoreHelper;
import com.prirovik.common.ui.AlbumAdapter;

public class GalleryAlbumFragment extends Fragment implements View.OnClickListener {

	ListView albumList = null;
	AlbumAdapter albumAdapter = null;
	private boolean pickOnly = false;

	public static final GalleryAlbumFragment newInstance(boolean pickOnly) {
		GalleryAlbumFragment fragment = new GalleryAlbumFragment();
		Bundle args = new Bundle();
		args.putBoolean("pickOnly", pickOnly);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pickOnly = getArguments().getBoolean("pickOnly");
		albumAdapter = new AlbumAdapter(getActivity(), null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_gallery_album, container, false);
		albumList = (ListView) v.findViewById(R.id.gallery_album_list_view);

		albumList.setAdapter(albumAdapter);
		albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes the album's id and title to the gallery, which loads that album's images
				// itself. The commit allows state loss, so a tap that arrives after the activity
				// saved its state does not throw.
				GalleryFragment fragment = GalleryFragment.newInstance(pickOnly, albumAdapter.getAlbum(position).albumId,
						albumAdapter.getAlbum(position).title);
				MainActivity.instance.getSupportFragmentManager().beginTransaction()
						.replace(R.id.main_fragment_container, fragment)
						.commitAllowingStateLoss();
				// MainActivity keeps its own record of the shown fragment, and replace() does not
				// update currentFragment.
				MainActivity.instance.currentFragment = fragment;
			}
		});
		if (pickOnly) {
			v.findViewById(R.id.gallery_album_bottom_placeholder).setVisibility(View.GONE);
		} else {
			v.findViewById(R.id.gallery_album_bottom_placeholder).setVisibility(View.VISIBLE);
		}
		v.findViewById(R.id.gallery_album_button_back).setOnClickListener(this);
		v.findViewById(R.id.gallery_album_button_ok).setOnClickListener(this);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		albumAdapter.setAlbums(MediaStoreHelper.getInstance().getAlbums(getActivity()));
		albumAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gallery_album_button_back:
				if (MainActivity.instance != null) {
					// In pick mode, back closes this fragment. Otherwise it returns to the layout
					// grid when the flow started from the gallery, and to the editor when it did
					// not.
					if (pickOnly) {
						MainActivity.instance.closeFragment();
					} else if (MainActivity.instance.fromGalleryFlow) {
						MainActivity.instance.showGrid();
					} else {
						MainActivity.instance.openEditor();
					}
				}
				break;

			case R.id.gallery_album_button_ok:
				if (MainActivity.instance != null) {
					MainActivity.instance.openEditor();
				}
				break;
		}
	}
}
