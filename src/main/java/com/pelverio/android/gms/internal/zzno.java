/*
 * Builds an attribution badge from an adh: a rounded background in the attribution colour, an
 * optional text label, and an image. The image is static for one drawable and animated for
 * several. The animation is built in the constructor but starts only when the view is attached to
 * a window.
 */
package com.pelverio.android.gms.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelverio.android.gms.ads.internal.al;
import com.pelverio.android.gms.common.internal.o;

import java.util.List;

@alz
public final class zzno
extends RelativeLayout
{
  /**
   * RoundRectShape reads these eight values as x and y radius pairs for the four corners, so every
   * corner gets a radius of 5 pixels.
   */
  private static final float[] a = { 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F };
  /**
   * Set only when more than one image is given and null otherwise; onAttachedToWindow checks for
   * null.
   */
  private AnimationDrawable b;
  
  public zzno(Context context, adh attribution, RelativeLayout.LayoutParams layoutParams)
  {
    super(context);
    o.a(attribution);
    ShapeDrawable background = new ShapeDrawable(new RoundRectShape(a, null, null));
    background.getPaint().setColor(attribution.c());
    setLayoutParams(layoutParams);
    al.g().a(this, background);
    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // With null or empty text no label is added and the image gets no RIGHT_OF rule, so it sits at
    // the layout's top-left corner.
    if (!TextUtils.isEmpty(attribution.a()))
    {
      RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      TextView textView = new TextView(context);
      textView.setLayoutParams(textParams);
      // The image's RIGHT_OF rule below reads this id through getId(), so the id has to be set
      // before that rule is added.
      textView.setId(1195835393);
      textView.setTypeface(Typeface.DEFAULT);
      textView.setText(attribution.a());
      textView.setTextColor(attribution.d());
      textView.setTextSize(attribution.e());
      abh.a();
      int leftPadding = iw.a(context, 4);
      abh.a();
      int rightPadding = iw.a(context, 4);
      textView.setPadding(leftPadding, 0, rightPadding, 0);
      addView(textView);
      // Place the image to the right of the text.
      imageParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
    }
    ImageView imageView = new ImageView(context);
    imageView.setLayoutParams(imageParams);
    imageView.setId(1195835394);
    List<Drawable> images = attribution.b();
    // Two or more images become animation frames, each shown for attribution.f() milliseconds, and
    // a single image is set directly. An empty list leaves the image view blank, but it is still
    // added.
    if (images.size() > 1)
    {
      b = new AnimationDrawable();
      for (Drawable frame : images) {
        b.addFrame(frame, attribution.f());
      }
      al.g().a(imageView, b);
    }
    else if (images.size() == 1)
    {
      imageView.setImageDrawable(images.get(0));
    }
    addView(imageView);
  }
  
  @Override
  public final void onAttachedToWindow()
  {
    // With zero or one image b stays null and there is nothing to start.
    if (b != null) {
      b.start();
    }
    super.onAttachedToWindow();
  }
}
