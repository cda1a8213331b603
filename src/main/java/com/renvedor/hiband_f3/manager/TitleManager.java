/*
 * Sets the title text and the left and right buttons of a title bar that sits either in an
 * Activity or inside a given View, depending on the constructor used. setLeftLayout and
 * setRightLayout install click handlers that read the listener fields only when clicked, so a
 * listener can be set before or after those calls.
 */
package com.renvedor.hiband_f3.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvedor.hiband_f3.R;

/**
 * The title bar (layout title_bar) of a screen or a page. Views are looked up on each call, so it
 * can be made before the screen's content is set. On a screen the left button goes back unless a
 * listener is given.
 */
public class TitleManager {
    /**
     * Each constructor sets only one of activity and view; the other stays null.
     */
    private Activity activity;
    private View view;
    private LeftLayoutListener leftLayoutListener;
    private RightLayoutListener rightLayoutListener;

    public interface LeftLayoutListener {
        void leftOnListener();
    }

    public interface RightLayoutListener {
        void rightOnListener();
    }

    public TitleManager(Activity activity) {
        this.activity = activity;
    }

    public TitleManager(View view) {
        this.view = view;
    }

    /**
     * view takes precedence: with the View constructor, lookups stay inside that view.
     */
    private View find(int id) {
        return view != null ? view.findViewById(id) : activity.findViewById(id);
    }

    public void setTitleTxt(String title) {
        ((TextView) find(R.id.title_bar_txt)).setText(title);
    }

    /**
     * An imgRes of 0 clears the image and hides it with GONE.
     */
    public void setLeftImg(int imgRes) {
        ImageView img = (ImageView) find(R.id.title_left_img);
        img.setImageResource(imgRes);
        img.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
    }

    /** A text or image of 0 is not shown; with neither the left button is hidden. */
    public void setLeftLayout(int txtRes, int imgRes) {
        View layout = find(R.id.title_left_layout);
        // INVISIBLE rather than GONE keeps the empty button's space in the bar.
        layout.setVisibility(txtRes == 0 && imgRes == 0 ? View.INVISIBLE : View.VISIBLE);
        setLeftImg(imgRes);
        TextView txt = (TextView) find(R.id.title_left_txt);
        // A text of 0 leaves the old text in place but hidden.
        if (txtRes != 0) {
            txt.setText(txtRes);
        }
        txt.setVisibility(txtRes == 0 ? View.GONE : View.VISIBLE);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftLayoutListener != null) {
                    leftLayoutListener.leftOnListener();
                } else if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setRightLayout(int txtRes, int imgRes, RightLayoutListener listener) {
        View layout = find(R.id.title_right_layout);
        layout.setVisibility(txtRes == 0 && imgRes == 0 ? View.INVISIBLE : View.VISIBLE);
        ImageView img = (ImageView) find(R.id.title_right_img);
        img.setImageResource(imgRes);
        img.setVisibility(imgRes == 0 ? View.GONE : View.VISIBLE);
        TextView txt = (TextView) find(R.id.title_right_txt);
        if (txtRes != 0) {
            txt.setText(txtRes);
        }
        txt.setVisibility(txtRes == 0 ? View.GONE : View.VISIBLE);
        // A null listener keeps any right listener set earlier; only setRightLayoutListener(null)
        // clears it.
        if (listener != null) {
            rightLayoutListener = listener;
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightLayoutListener != null) {
                    rightLayoutListener.rightOnListener();
                }
            }
        });
    }

    public void setLeftLayoutListener(LeftLayoutListener listener) {
        leftLayoutListener = listener;
    }

    public void setRightLayoutListener(RightLayoutListener listener) {
        rightLayoutListener = listener;
    }
}
