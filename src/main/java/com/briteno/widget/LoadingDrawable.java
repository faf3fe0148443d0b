/*
 * Draws a spinner whose arc position follows the drawable's level. The constructor fixes colours,
 * stroke styles and angles once. Each draw sizes the stroke from the current bounds, and each
 * level change asks for a redraw.
 */
package com.briteno.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Indeterminate progress: an arc of sweepAngle degrees in the first colour over a ring in the
 * second colour. ProgressBar animates the level, which turns the arc once from startAngle.
 */
public class LoadingDrawable extends Drawable {

	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private final int startAngle;
	private final int sweepAngle;

	public LoadingDrawable(Context context, int startAngle, int arcColorRes, int ringColorRes, int sweepAngle) {
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
		arcPaint.setColor(context.getResources().getColor(arcColorRes));
		ringPaint.setColor(context.getResources().getColor(ringColorRes));
		arcPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void draw(Canvas canvas) {
		Rect b = getBounds();
		// The stroke is an eighth of the shorter side, so 80×80 bounds give 10 px; insetting the
		// oval by the full stroke keeps the whole line inside the bounds.
		float stroke = Math.min(b.width(), b.height()) / 8f;
		arcPaint.setStrokeWidth(stroke);
		ringPaint.setStrokeWidth(stroke);
		oval.set(b);
		oval.inset(stroke, stroke);
		canvas.drawOval(oval, ringPaint);
		// Level runs from 0 to 10000, so level 2500 turns the arc 90 degrees past startAngle.
		canvas.drawArc(oval, startAngle + 360f * getLevel() / 10000, sweepAngle, false, arcPaint);
	}

	@Override
	protected boolean onLevelChange(int level) {
		// Without the invalidation, a new level would not show until something else redraws the
		// view.
		invalidateSelf();
		return true;
	}

	@Override
	public void setAlpha(int alpha) {
		arcPaint.setAlpha(alpha);
		ringPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		arcPaint.setColorFilter(cf);
		ringPaint.setColorFilter(cf);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
