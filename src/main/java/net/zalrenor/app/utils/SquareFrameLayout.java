/*
 * Squares itself by rewriting both measure specs before FrameLayout measures its children.
 */
package net.zalrenor.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout as tall as it is wide (the smaller of the two when both are bounded), so the
 * breathing circle inside it stays round.
 */
public class SquareFrameLayout extends FrameLayout {
   public SquareFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      // An UNSPECIFIED height, as inside a vertical ScrollView, gives no usable size, so width
      // alone decides; otherwise 1080 wide by 900 tall yields 900.
      int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
      int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
      super.onMeasure(spec, spec);
   }
}
