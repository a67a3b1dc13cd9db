// Replacement for the lock-screen library's battery icon: a plain battery shape, filled to the
// level, with the percentage beside it.
package qlocker.common.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.utils.DensityUtils;

public class BatteryView extends android.view.View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float size = 40;
    private int level;

    public BatteryView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    /** The height of the battery shape, in dp. */
    public void setBatterySize(float size) {
        this.size = size;
        requestLayout();
        invalidate();
    }

    void setLevel(int level) {
        this.level = level;
        setContentDescription(level + "%");
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) DensityUtils.dpToPx(size, getContext());
        setMeasuredDimension(height * 2 + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = DensityUtils.dpToPx(size, getContext());
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float body = h * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(h / 12);
        canvas.drawRect(left, top + h / 4, left + body, top + h * 3 / 4, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left + body, top + h * 3 / 8, left + h, top + h * 5 / 8, paint);
        canvas.drawRect(left, top + h / 4, left + body * level / 100, top + h * 3 / 4, paint);
        paint.setTextSize(h / 2);
        canvas.drawText(level + "%", left + h * 1.1f, top + h * 0.7f, paint);
    }
}
