/*
 * Shows every collage layout variant in a grid. onCreateView builds one MaskKey for each pair of
 * layout index and variant index from CollageLayouts.variantCounts, then hands the list to
 * GridCellAdapter. The menu button finishes the host activity.
 */
package com.prirovik.collage.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sysazo.video.slide.effect.maker.R;
import com.prirovik.collage.CollageLayouts;
import com.prirovik.common.ui.GridCellAdapter;
import com.prirovik.common.ui.collage.MaskKey;

import java.util.ArrayList;
import java.util.List;

public class GridFragment extends Fragment implements View.OnClickListener {

  private GridView gridView;
  /**
   * The list outlives the view, so it is cleared before each rebuilt view adds the variants again.
   */
  private List<MaskKey> cells = new ArrayList<MaskKey>();

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_grid, container, false);

    view.findViewById(R.id.drawer_menu_button).setOnClickListener(this);

    gridView = (GridView) view.findViewById(R.id.grid_view);

    cells.clear();
    // For example, counts {2, 3} give keys (0,0), (0,1), (1,0), (1,1), (1,2) in that order, so
    // grid position follows the layout first and then the variant.
    for (int i = 0; i < CollageLayouts.variantCounts.length; i++) {
      for (int j = 0; j < CollageLayouts.variantCounts[i]; j++) {
        cells.add(new MaskKey(i, j));
      }
    }
    gridView.setAdapter(new GridCellAdapter(getActivity(), cells, gridView));
    return view;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.drawer_menu_button:
        getActivity().finish();
        break;
    }
  }
}
