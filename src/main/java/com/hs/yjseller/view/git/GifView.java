/*
 * Plays a gif resource by decoding it into a Movie, and falls back to an ordinary image if
 * decoding gives nothing. onMeasure sizes the view to the movie. onDraw picks the frame for the
 * time elapsed since the first draw and, while visible, asks for another draw 50 ms later.
 */
package com.hs.yjseller.view.git;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 播放 gif 资源的 ImageView: 用 Movie 解码, 每次绘制取当前时刻的帧
 */
public class GifView extends ImageView {

    public enum GifImageType {
        SYNC_DECODER
    }

    private Movie movie;
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageType(GifImageType type) {
    }

    public void setGifImage(int resId) {
        // Movie frames are drawn through a software layer rather than hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        InputStream is = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        // A zero start makes the next draw restart the animation at its first frame.
        movieStart = 0;
        if (movie == null) {
            // When the decode gives nothing, the resource is shown as a plain image and onMeasure
            // and onDraw use ImageView's behaviour.
            setImageResource(resId);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The view asks for the movie's own size, within what the parent allows.
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A zero duration falls back to 1000 ms so the modulo never divides by 0. Example: 2500 ms
        // elapsed with a 1000 ms movie shows frame time 500.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        // The frame is centred in the view.
        movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
        // Redraws every 50 ms, about 20 frames a second, only while the view is visible.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(50);
        }
    }
}
