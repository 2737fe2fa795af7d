/*
 * Draws a ring whose arc sweeps clockwise from the top by current over maximum progress, with the
 * adapter's text centred inside; each setter redraws.
 */
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircularProgressIndicator library (com.github.antonKozyriatskyi), which no
 * registry here serves. Only the members the app calls: a ring that fills with the current
 * progress against the maximum and the progress text in its centre, formatted by the adapter.
 */
public class CircularProgressIndicator extends View {

    /** Turns the current progress into the text drawn in the centre. */
    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double maxProgress = 100.0;
    private double currentProgress = 0.0;
    private ProgressTextAdapter progressTextAdapter = progress -> String.valueOf((int) progress);

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML attributes are only passed on to View here, whereas the library styles the ring from
        // its own attributes.
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(4 * density);
        backgroundPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(Color.BLACK);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        progressTextAdapter = adapter;
        invalidate();
    }

    public void setMaxProgress(double max) {
        maxProgress = max;
        invalidate();
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    /** A progress above the maximum raises the maximum to it. */
    public void setCurrentProgress(double progress) {
        if (progress > maxProgress) {
            maxProgress = progress;
        }
        // The arc jumps straight to the new value, whereas the library animates the change by
        // default.
        currentProgress = progress;
        invalidate();
    }

    public double getProgress() {
        return currentProgress;
    }

    /** The text shown for the current progress. */
    public String getProgressText() {
        return progressTextAdapter.formatText(currentProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = progressPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        float sweep = maxProgress <= 0 ? 0f : (float) (360.0 * currentProgress / maxProgress);
        canvas.drawArc(bounds, -90f, sweep, false, progressPaint);
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getProgressText(), bounds.centerX(), y, textPaint);
    }
}
