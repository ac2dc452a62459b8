/*
 * start resets the score and the clock, reports STATE_RUNNING, and posts this Runnable on a
 * main-thread Handler. run then moves the sprites by the measured elapsed time, draws a frame when
 * the surface exists, and reposts itself until the time is used up. Touches while running go first
 * to the close area and then to hitSprite. gameOver cancels the pending frame and reports the new
 * state and then the result. Call setDuration and setListener before start: the listener is called
 * without a null check, and a duration of 0 ends the game on its first frame.
 */
package com.hs.yjseller.view.UIComponent.GameView.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Timed game on a transparent surface. A frame runs every FRAME_TIME ms on the main thread: the
 * subclass moves and draws its sprites, the base draws the close button. A tap on the close button
 * ends the game with payload 1; the end of the duration ends it with payload 0 and the score.
 */
public abstract class BaseGameSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public interface GameListener {
        void gameState(int state);

        void gameOver(int payload, int score);

        void spriteClick();
    }

    public static final int STATE_READY = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_OVER = 2;
    public static final int STATE_CLOSED = 3;

    protected static final long FRAME_TIME = 30;

    /**
     * Uses the main looper, so frames, touches and listener calls all run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint closePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GameListener listener;
    /**
     * True between surfaceCreated and surfaceDestroyed, and lockCanvas is called only while it is
     * true.
     */
    private boolean surfaceReady = false;
    private long duration;
    private long startTime;
    private long lastFrameTime;
    protected int state = STATE_READY;
    protected int score = 0;
    protected final float density;

    public BaseGameSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
        closePaint.setColor(Color.WHITE);
        closePaint.setStrokeWidth(3 * density);
        closePaint.setStyle(Paint.Style.STROKE);
    }

    public BaseGameSurfaceView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseGameSurfaceView setListener(GameListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        score = 0;
        startTime = lastFrameTime = SystemClock.uptimeMillis();
        state = STATE_RUNNING;
        listener.gameState(state);
        // Drops any pending frame so that a restart while running does not run two loops.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    /** Left time of the running game in ms. */
    protected long getLeftTime() {
        // Clamped at 0 once the duration has passed, which is the value run checks to end the
        // game.
        return Math.max(0, duration - (SystemClock.uptimeMillis() - startTime));
    }

    /** Moves the sprites by the ms since the last frame. */
    protected abstract void updateSprites(long elapsed);

    protected abstract void drawSprites(Canvas canvas);

    /** Removes and returns true for a sprite under the point. */
    protected abstract boolean hitSprite(float x, float y);

    @Override
    public void run() {
        if (state != STATE_RUNNING)
            return;

        long now = SystemClock.uptimeMillis();
        // Sprites move even while the surface is missing, so sprite positions keep pace with the
        // clock.
        updateSprites(now - lastFrameTime);
        lastFrameTime = now;

        if (surfaceReady) {
            Canvas canvas = getHolder().lockCanvas();
            // Clears the frame to transparent so that earlier frames do not linger over the
            // content behind the surface.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawSprites(canvas);
            // The close button: at density 2, size is 64 px, so on a 1080 px wide view left is 952
            // and the circle is centred at (984, 96) with a radius of 44.8.
            float size = closeSize(), left = getWidth() - size * 2;
            canvas.drawCircle(left + size / 2, size * 1.5f, size * 0.7f, closePaint);
            canvas.drawLine(left + size / 4, size * 1.25f, left + size * 3 / 4, size * 1.75f, closePaint);
            canvas.drawLine(left + size * 3 / 4, size * 1.25f, left + size / 4, size * 1.75f, closePaint);
            getHolder().unlockCanvasAndPost(canvas);
        }

        if (getLeftTime() == 0) {
            gameOver(0);
        } else {
            // Frames are posted FRAME_TIME apart, but updateSprites gets the measured gap, so a
            // late frame moves the sprites further instead of slowing them.
            handler.postDelayed(this, FRAME_TIME);
        }
    }

    private float closeSize() {
        return 32 * density;
    }

    private void gameOver(int payload) {
        handler.removeCallbacks(this);
        // Payload 0 is the timeout (STATE_OVER) and any other payload is the close button
        // (STATE_CLOSED). The state is set before the listener calls so that they see it.
        state = payload == 0 ? STATE_OVER : STATE_CLOSED;
        listener.gameState(state);
        listener.gameOver(payload, score);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state != STATE_RUNNING || event.getAction() != MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(event);

        float x = event.getX(), y = event.getY(), size = closeSize();
        // The tap area is larger than the drawn circle: in the example above it is x >= 920 and y
        // <= 160.
        if (x >= getWidth() - size * 2.5f && y <= size * 2.5f) {
            gameOver(1);
        } else if (hitSprite(x, y)) {
            score++;
            listener.spriteClick();
        }
        // Every down event while running is consumed, whether it hits or misses.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop so that no posted frame runs after the view leaves the window.
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }
}
