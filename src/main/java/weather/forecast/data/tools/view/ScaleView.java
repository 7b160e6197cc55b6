package weather.forecast.data.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler along the top edge in real millimetres, from the display's xdpi: a tick every
 * millimetre, a longer one every 5 mm, and the centimetres numbered.
 */
public class ScaleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pxPerMm = getResources().getDisplayMetrics().xdpi / 25.4f;
        for (int mm = 0; mm * pxPerMm <= getWidth(); mm++) {
            float x = mm * pxPerMm;
            float length = (mm % 5 == 0 ? 5 : 3) * pxPerMm;
            canvas.drawLine(x, 0, x, length, paint);
            if (mm % 10 == 0) {
                canvas.drawText(String.valueOf(mm / 10), x, length + paint.getTextSize(), paint);
            }
        }
    }
}
