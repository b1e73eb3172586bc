/*
 * Lets the user review the photos passed in by startEditPhoto, remove them, reorder them by drag
 * and drop, and choose an original or square aspect before going on. loadIntentData copies the
 * PHOTO and FIT_TYPE extras into the photos list and the adapter, then sets order to the identity.
 * While a drag is in progress, computeDragOrder rewrites order as a preview. When the drag ends,
 * applyDragOrder reorders photos to match and resets order. Back returns the current list and
 * aspect with RESULT_CANCELED, and Next hands them to MainActivity.
 */
package com.sysazo.video.slide.effect.maker.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysazo.video.slide.effect.maker.R;
import com.sysazo.video.slide.effect.maker.base.BaseAppCompatActivity;
import com.sysazo.video.slide.effect.maker.main.adapter.EditPhotoAdapter;
import com.sysazo.video.slide.effect.maker.photo.pickphoto.beans.Photo;
import com.sysazo.video.slide.effect.maker.util.Ratios;

import java.util.ArrayList;

public class EditPhotoActivity extends BaseAppCompatActivity implements View.OnClickListener, EditPhotoAdapter.OnPhotoActionListener {
    private ImageView backButton;
    private GridView gridView;
    private EditPhotoAdapter photoGridAdapter;
    private Ratios.AspectRatio fitType;
    private LinearLayout originalLayout;
    private LinearLayout squareLayout;
    private ArrayList<Photo> photos;
    private TextView nextButton;

    /**
     * Maps each grid slot to the index in photos shown there; it is the identity, e.g. [0,1,2],
     * whenever no drag preview is active.
     */
    public ArrayList<Integer> order = new ArrayList<Integer>();

    /**
     * Set when a drag starts so that the drag-ended event, which can reach several cells, applies
     * the new order only once.
     */
    public boolean dragging = false;
    public int dropPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    private void initUi() {
        setUpViews();
        loadIntentData();
    }

    private void setUpViews() {
        setContentView(R.layout.activity_edit_photo);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(this);

        photoGridAdapter = new EditPhotoAdapter(this);
        photoGridAdapter.setListener(this);
        gridView = findViewById(R.id.grid_view);
        gridView.setAdapter(photoGridAdapter);


        originalLayout = findViewById(R.id.original_layout);
        squareLayout = findViewById(R.id.square_layout);
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        // Without an intent or with an empty or missing photo list there is nothing to edit, so
        // the screen closes.
        if (intent == null) {
            finish();
        } else {
            ArrayList<Photo> photos = (ArrayList<Photo>) intent.getSerializableExtra("PHOTO");
            if (photos != null && photos.size() > 0) {
                this.photos = photos;
                fitType = (Ratios.AspectRatio) intent.getSerializableExtra("FIT_TYPE");
                photoGridAdapter.setPhotos(photos);
                photoGridAdapter.setAspectType(fitType);
                photoGridAdapter.notifyDataSetChanged();
                nextButton.setText(String.format(getString(R.string.edit_photo_next), photos.size()));
                // A missing FIT_TYPE falls into the else branch and highlights square.
                if (fitType == Ratios.AspectRatio.ORIGINAL) {
                    highlightOriginal();
                } else {
                    highlightSquare();
                }
                // Sets order to the identity so the grid first draws photos in list order.
                computeDragOrder(-1, -1);
            } else {
                finish();
            }
        }
    }

    // Builds the display order of the photos while one is dragged from src to tgt
    void computeDragOrder(int src, int tgt) {
        order.clear();
        int count = this.photos.size();
        if (src == tgt) {
            for (int i = 0; i < count; i++) order.add(i);
        } else if (src < tgt) {
            // Moving forward: from src up to before tgt each slot takes its right neighbour, and
            // tgt takes src, e.g. count 5, src 1, tgt 3 gives [0,2,3,1,4].
            boolean shift = false;
            for (int i = 0; i < count; i++) {
                if (i == src) shift = true;
                if (i == tgt) order.add(src);
                else if (i < tgt) order.add((i + (shift ? 1 : 0)) % count);
                else if (i > tgt) order.add(i);
            }
        } else if (src > tgt) {
            // Moving backward: after tgt up to src each slot takes its left neighbour, and shift
            // turns off once src is passed, e.g. count 5, src 3, tgt 1 gives [0,3,1,2,4].
            boolean shift = true;
            for (int i = 0; i < count; i++) {
                if (i == tgt) order.add(src);
                else if (i < tgt) order.add(i);
                else if (i > tgt) order.add((i - (shift ? 1 : 0)) % count);
                if (i == src) shift = false;
            }
        }
    }

    @Override
    public boolean onItemLongClick(View v) {
        // The long-clicked view sits inside a RelativeLayout whose tag holds the cell's holder and
        // position.
        EditPhotoAdapter.GridViewHolder viewHolder = (EditPhotoAdapter.GridViewHolder) ((RelativeLayout) v.getParent()).getTag();
        int position = viewHolder.position;
        ClipData.Item item = new ClipData.Item("ITEM" + position);
        String[] clipDescription = {ClipDescription.MIMETYPE_TEXT_PLAIN};
        ClipData dragPayload = new ClipData("LABEL", clipDescription, item);
        View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v) {
            @Override
            public void onProvideShadowMetrics(Point size, Point touch) {
                super.onProvideShadowMetrics(size, touch);
            }

            @Override
            public void onDrawShadow(Canvas canvas) {
                super.onDrawShadow(canvas);
            }
        };
        // v is passed as the local state so onItemDrag can find the source cell's position through
        // its parent.
        v.startDrag(dragPayload, shadowBuilder, v, 0);
        dragging = true;
        return true;
    }

    @Override
    public void onRemoveClickCallback(View v) {
        EditPhotoAdapter.GridViewHolder viewHolder = (EditPhotoAdapter.GridViewHolder) ((RelativeLayout) v.getParent()).getTag();
        int position = viewHolder.position;
        if (position >= 0) {
            photoGridAdapter.removePhoto(position);
            // After a removal, order returns to the identity, and the Next label shows the
            // adapter's new count.
            computeDragOrder(-1, -1);
            photoGridAdapter.notifyDataSetChanged();
            nextButton.setText(String.format(getString(R.string.edit_photo_next),photoGridAdapter.getCount()));
        }
    }

    @Override
    public boolean onItemDrag(View v, DragEvent event) {
        // Here v is the cell under the drag and carries its holder directly, while the dragged
        // view reaches its holder only through its parent layout.
        EditPhotoAdapter.GridViewHolder holder = (EditPhotoAdapter.GridViewHolder) v.getTag();
        int tgtPos = holder.position;
        View src = (View) event.getLocalState();
        int srcPos = -1;
        if (src != null) {
            RelativeLayout srcLayout = (RelativeLayout) src.getParent();
            holder = (EditPhotoAdapter.GridViewHolder) srcLayout.getTag();
            srcPos = holder.position;
        }
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENDED:
                if (dragging) {
                    dragging = false;
                    applyDragOrder();
                }
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                // Entering a cell only previews the move by rebuilding order and redrawing; photos
                // itself stays unchanged until the drag ends.
                if (tgtPos != -1) {
                    computeDragOrder(srcPos, tgtPos);
                    this.dropPosition = tgtPos;
                    photoGridAdapter.notifyDataSetChanged();
                }
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
        }
        return true;
    }

    private void applyDragOrder() {
        ArrayList<Photo> newPhotos = new ArrayList<>();
        int count = this.photos.size();
        for (int i = 0; i < order.size(); i++) {
            int oldIdx = order.get(i);
            // Builds the reordered list from order, e.g. photos [A,B,C,D,E] with order [0,2,3,1,4]
            // becomes [A,C,D,B,E].
            newPhotos.add(this.photos.get(oldIdx % count));
        }
        // Clears and refills the same list object instead of replacing it, so any holder of this
        // reference sees the new order.
        this.photos.clear();
        this.photos.addAll(newPhotos);
        order.clear();
        // Back to the identity, since photos itself now holds the new order.
        for (int i = 0; i < count; i++) order.add(i);
        photoGridAdapter.notifyDataSetChanged();
    }

    public void onOriginal(View view) {
        // The aspect choice lives in the adapter, which is where Back and Next read it from.
        photoGridAdapter.setAspectType(Ratios.AspectRatio.ORIGINAL);
        photoGridAdapter.notifyDataSetChanged();
        highlightOriginal();
    }

    private void highlightOriginal() {
        originalLayout.setBackgroundResource(R.color.primary_color);
        squareLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public void onSquare(View view) {
        photoGridAdapter.setAspectType(Ratios.AspectRatio.SQUARE);
        photoGridAdapter.notifyDataSetChanged();
        highlightSquare();
    }

    private void highlightSquare() {
        squareLayout.setBackgroundResource(R.color.primary_color);
        originalLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishWithResult();
                break;

            case R.id.next:
                // Sends the current photo order and the adapter's aspect, which may differ from
                // the incoming FIT_TYPE.
                MainActivity.start(this, photos, photoGridAdapter.getAspectType());
                break;
        }
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("FIT_TYPE", photoGridAdapter.getAspectType());
        intent.putExtra("PHOTO", photos);
        // The edits are still returned under RESULT_CANCELED, so the caller can read the edited
        // list and aspect.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling finishes the activity.
        finishWithResult();
        super.onBackPressed();
    }

    public static void startEditPhoto(Activity activity, ArrayList<Photo> listPhoto, Ratios.AspectRatio ratio, int requestCode) {
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        intent.putExtra("PHOTO", listPhoto);
        intent.putExtra("FIT_TYPE", ratio);
        activity.startActivityForResult(intent, requestCode);
    }
}
