/*
 * Draws a vertical progress bar: a dark rounded outline, a light inner track inset by 2px, and a
 * fill that rises from the bottom to currentCount/maxCount of the height. onMeasure stores the
 * size in mWidth and mHeight, which onDraw uses as its bounds. The fill is one solid color up to a
 * third full and a two- or three-color gradient above that. setCurrentCount clamps the value to
 * maxCount and requests a redraw.
 */
package weather.forecast.data.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class VProgressView extends View {
    private Paint mPaint;

    /**
     * Written only by onMeasure and read by onDraw as the drawing bounds.
     */
    private int mWidth;
    private int mHeight;

    private float currentCount;
    private float maxCount;

    private static final int[] SECTION_COLORS = { Color.parseColor("#FF3535"), Color.parseColor("#8E2F81"), Color.parseColor("#2433FF") };

    public VProgressView(Context context) {
        super(context);
    }

    public VProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rounds half away from zero; for example, 15dip at density 1.5 gives 22.5 + 0.5, which
     * truncates to 23.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A fresh Paint per draw keeps the shader set for the fill from carrying into the outline
        // and track of the next frame.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        int halfHeight = mHeight / 2;

        mPaint.setColor(Color.rgb(71, 76, 80));
        RectF mRectF = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(mRectF, halfHeight, halfHeight, mPaint);

        mPaint.setColor(Color.parseColor("#ECDADA"));
        mRectF = new RectF(2, 2, mWidth - 2, mHeight - 2);
        canvas.drawRoundRect(mRectF, halfHeight, halfHeight, mPaint);

        // For example, current 45 of max 90 with height 100 gives a fraction of 0.5, so the fill's
        // top edge is (100 - 3) * 0.5 = 48.5.
        float unitHeight = currentCount / maxCount;
        float bottom = 1 - unitHeight;
        mRectF = new RectF(3, (mHeight - 3) * bottom, mWidth - 3, mHeight - 3);
        // A fraction of exactly 0 draws a transparent fill, so nothing shows.
        if (unitHeight <= 1.0f / 3.0f) {
            if (unitHeight != 0) {
                mPaint.setColor(SECTION_COLORS[2]);
            } else {
                mPaint.setColor(Color.TRANSPARENT);
            }
        } else {
            // Between 1/3 and 2/3 the gradient uses the last two section colors, and above 2/3 it
            // uses all three.
            int len = unitHeight <= 2.0f / 3.0f ? 2 : 3;
            int[] mColors = new int[len];
            float[] Position = new float[len];

            if (len == 2) {
                float RGBRatio = (float) 0 / 3;
                Position[0] = RGBRatio;
                Position[1] = 1 - Position[0];
                System.arraycopy(SECTION_COLORS, 1, mColors, 0, len);
            } else {
                float RGBRatio0 = (float) 0 / 3;
                float RGBRatio1 = (float) (maxCount / 3) / currentCount;
                Position[0] = RGBRatio0;
                Position[1] = RGBRatio1;
                Position[2] = 1 - Position[0] * 2;
                System.arraycopy(SECTION_COLORS, 0, mColors, 0, len);
            }
            Position[len - 1] = 1;

            // With null positions the colors are spaced evenly along the line from the fill's
            // top-left to its bottom-right corner.
            LinearGradient lg = new LinearGradient(3, (mHeight - 3) * bottom, mWidth - 3, mHeight - 3, mColors, null,
                    Shader.TileMode.MIRROR);

            mPaint.setShader(lg);
        }
        canvas.drawRoundRect(mRectF, halfHeight, halfHeight, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 宽
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        // 高
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // wrap_content
            mHeight = dipToPx(15);
        } else {
            // match_parent、精确值
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setCurrentCount(float currentCount) {
        // The clamp uses the maxCount set at this moment, so call setMaxCount first; setMaxCount
        // itself neither re-clamps nor redraws.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }
}
