/*
 * Holds its own copy of the texts and the chosen index. onDraw paints up to five rows around the
 * choice, with the middle one larger. onTouchEvent turns vertical drag distance into a new index,
 * measured from the index held at touch down. The view's height is split into five rows, which
 * sets both the drawing step and the drag step.
 */
package com.renvedor.hiband_f3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renvedor.hiband_f3.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll wheel of texts: the chosen one in the middle, its neighbours above and below. Dragging
 * moves the choice one text per row height; the listener hears the text chosen when the finger
 * lifts.
 */
public class PickerViewPrimi extends View {
    private final List<String> data = new ArrayList<String>();
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into data, kept in range by setData, setSelected and the drag clamp; it is 0 when data
     * is empty.
     */
    private int selected;
    /**
     * Touch-down position and choice. Every move is measured from these rather than from the last
     * move, so rounding does not build up.
     */
    private float downY;
    private int downSelected;
    private onSelectListener selectListener;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public PickerViewPrimi(Context context) {
        this(context, null);
    }

    public PickerViewPrimi(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().scaledDensity;
        selectedPaint.setTextSize(20 * density);
        selectedPaint.setColor(getResources().getColor(R.color.text_color));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setTextSize(14 * density);
        otherPaint.setColor(getResources().getColor(R.color.line_color));
        otherPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> values) {
        data.clear();
        if (values != null) {
            data.addAll(values);
        }
        // A list shorter than the old choice moves the choice to the last text: selected 7 with 3
        // new texts becomes 2.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indexes are ignored and leave the choice as it was.
        if (index >= 0 && index < data.size()) {
            selected = index;
            invalidate();
        }
    }

    public String getSelectedValue() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    private float rowHeight() {
        // A fifth of the height, but at least 1, so the drag division never uses zero before
        // layout.
        return Math.max(1, getHeight() / 5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int offset = -2; offset <= 2; offset++) {
            int index = selected + offset;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            Paint paint = offset == 0 ? selectedPaint : otherPaint;
            // Rows sit whole row heights above and below the middle. Half of descent plus ascent
            // is taken off to centre each text on its row.
            float y = centerY + offset * rowHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no texts the view takes no touches.
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downSelected = selected;
                // Stops a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives a positive count and moves to later texts. With 40 px rows, a
                // 90 px upward drag rounds 2.25 to 2, so index 3 becomes 5, clamped to the last
                // index.
                int moved = Math.round((downY - event.getY()) / rowHeight());
                selected = Math.max(0, Math.min(data.size() - 1, downSelected + moved));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel also reports the current choice, because the moves have already changed
                // it.
                if (selectListener != null) {
                    selectListener.onSelect(getSelectedValue());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
