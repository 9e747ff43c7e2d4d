/*
 * Draws a filled circle behind the ImageView's image, plus a translucent ring that grows outward
 * while pressed and shrinks back on release. init reads the color and ring width from XML
 * attributes, and onSizeChanged derives the center and radii from the view size. setPressed swaps
 * the fill color and drives an ObjectAnimator on animationProgress. Each animator step sets the
 * progress, invalidates the view, and onDraw pushes the ring outward by that amount. The animator
 * exists only on Honeycomb and later; on older versions the ring stays at its base radius.
 */
package it.melvevex.asl.utilsObjects.animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import it.melvevex.asl.CircleButtonAttrs;

/**
 * A simple circle ImageView with a customizable color.
 */
public class CircleButtonAnimated extends ImageView
{
  private int color = Color.BLACK;
  private int pressedColor;
  private int pressedRingWidth;
  private int outerRadius;
  private int centerX;
  private int centerY;
  private Paint fillPaint;
  private Paint ringPaint;
  private float animationProgress;
  private int ringRadius;
  private ObjectAnimator animator;


  public CircleButtonAnimated(final Context context)
  {
    super(context);
    init(context, null);
  }

  public CircleButtonAnimated(final Context context, final AttributeSet attrs)
  {
    super(context, attrs);
    init(context, attrs);
  }

  public CircleButtonAnimated(final Context context, final AttributeSet attrs, final int defStyle)
  {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(final Context context, final AttributeSet attrs)
  {
    setFocusable(true);

    setScaleType(ScaleType.CENTER_INSIDE);
    setClickable(true);
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ringPaint.setStyle(Paint.Style.STROKE);
    // The default ring width is 4dp converted to pixels (8 px at density 2.0); the XML attribute
    // below overrides it.
    pressedRingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());

    int customColor = Color.BLACK;
    if(attrs != null)
    {
      final TypedArray a = context.obtainStyledAttributes(attrs, CircleButtonAttrs.CircleButtonAnimated);
      customColor = a.getColor(CircleButtonAttrs.CircleButtonAnimated_cb_color, customColor);
      pressedRingWidth = (int) a.getDimension(CircleButtonAttrs.CircleButtonAnimated_cb_pressedRingWidth, pressedRingWidth);
      a.recycle();
    }
    // setColor writes to both paints, so it must run after they are created above.
    setColor(customColor);
    ringPaint.setStrokeWidth(pressedRingWidth);

    final int mediumAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    	{
	    // Setup the animator used to animate the pressed state ring's width.
	    animator = ObjectAnimator.ofFloat(this, "animationProgress", 0, 0);
	    animator.setDuration(mediumAnimTime);
    	}
  }

  public void setColor(final int color)
  {
    this.color = color;
    // Each RGB channel is raised by 10 and capped at 255, e.g. (200, 250, 100) becomes (210, 255,
    // 110).
    pressedColor = lighten(color, 10);

    fillPaint.setColor(this.color);
    ringPaint.setColor(this.color);
    // Paint.setColor also sets alpha, so the 75/255 translucency must be reapplied after it on
    // every color change.
    ringPaint.setAlpha(75);
    this.invalidate();
  }

  private int lighten(final int color, final int fraction)
  {
    int red = Color.red(color) + fraction;
    int green = Color.green(color) + fraction;
    int blue = Color.blue(color) + fraction;
    final int alpha = Math.min(255, Color.alpha(color));
    red = Math.min(255, red);
    green = Math.min(255, green);
    blue = Math.min(255, blue);

    return Color.argb(alpha, red, green, blue);
  }

  @Override
  public void setPressed(final boolean pressed)
  {
    super.setPressed(pressed);
    // fillPaint is null if setPressed runs before init has created it.
    if(fillPaint != null)
    {
      fillPaint.setColor(pressed ? pressedColor : color);
    }
    if(pressed)
    {
      animatePress();
    }
    else
    {
      animateRelease();
    }
  }

  private void animateRelease()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
	    // Release always shrinks from the full width to 0, whatever the current progress.
	    animator.setFloatValues(pressedRingWidth, 0);
	    animator.start();
      }
  }

  private void animatePress()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      {
	    // Press starts from the current progress, so interrupting a release grows the ring from
	    // where it stopped.
	    animator.setFloatValues(animationProgress, pressedRingWidth);
	    animator.start();
      }
  }

  @Override
  protected void onDraw(final Canvas canvas)
  {
    // The ring is drawn first so the fill covers its inner half, and the image is drawn last by
    // super.
    canvas.drawCircle(centerX, centerY, ringRadius + animationProgress, ringPaint);
    canvas.drawCircle(centerX, centerY, outerRadius - pressedRingWidth, fillPaint);
    super.onDraw(canvas);
  }

  @Override
  protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    centerX = w / 2;
    centerY = h / 2;
    outerRadius = Math.min(w, h) / 2;
    // For a 100 px view with an 8 px ring, outerRadius is 50, ringRadius is 38 and the fill radius
    // is 42. At rest the 8 px stroke spans 34–42, hidden under the fill; at full progress it spans
    // 42–50 and reaches the edge.
    ringRadius = outerRadius - pressedRingWidth - (pressedRingWidth / 2);
  }

  /**
   * Animation getter, used to animate the pressed state ring.
   * 
   * @return the animationProgress
   */
  public float getAnimationProgress()
  {
    return animationProgress;
  }

  /**
   * Animation setter, used to animate the pressed state ring.
   * 
   * @param animationProgress
   *          the animationProgress to set
   */
  public void setAnimationProgress(final float animationProgress)
  {
    this.animationProgress = animationProgress;
    // The redraw on each animator frame is what makes the ring move.
    invalidate();
  }
}
