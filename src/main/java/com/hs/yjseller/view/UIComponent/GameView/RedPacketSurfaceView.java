/*
 * On each frame from the base class, updateSprites moves every packet down by its speed times the
 * elapsed ms, drops packets below the view, and adds a packet every SPAWN_TIME ms. drawSprites
 * then paints the packets and the status line. A tap reaches hitSprite, which removes the topmost
 * packet under the finger, and the base class counts the point.
 */
package com.hs.yjseller.view.UIComponent.GameView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.hs.yjseller.view.UIComponent.GameView.base.BaseGameSurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Red packet rain: packets fall from random places at random speeds, a tapped packet bursts and
 * counts one point. The score and the seconds left stand at the top left.
 */
public class RedPacketSurfaceView extends BaseGameSurfaceView {

    /**
     * Ms between new packets. The countdown starts at 0, so the first frame of a game already adds
     * a packet.
     */
    private static final long SPAWN_TIME = 350;

    private static class RedPacket {
        final RectF rect;
        /**
         * Fall speed in pixels per ms.
         */
        final float speed;

        RedPacket(RectF rect, float speed) {
            this.rect = rect;
            this.speed = speed;
        }
    }

    private final List<RedPacket> packets = new ArrayList<>();
    private final Random random = new Random();
    private final Paint packetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sealPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long spawnWait = 0;

    public RedPacketSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        packetPaint.setColor(Color.rgb(0xE8, 0x2C, 0x2C));
        sealPaint.setColor(Color.rgb(0xF9, 0xD2, 0x6C));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(18 * density);
    }

    @Override
    public void start() {
        // Clears packets left from an earlier round before the base class resets the score and the
        // clock.
        packets.clear();
        spawnWait = 0;
        super.start();
    }

    @Override
    protected void updateSprites(long elapsed) {
        Iterator<RedPacket> it = packets.iterator();
        while (it.hasNext()) {
            RedPacket packet = it.next();
            packet.rect.offset(0, packet.speed * elapsed);
            // A packet is removed once its top passes the bottom edge, that is, once it is fully
            // out of sight.
            if (packet.rect.top > getHeight())
                it.remove();
        }

        spawnWait -= elapsed;
        if (spawnWait <= 0) {
            spawnWait = SPAWN_TIME;
            float width = 48 * density, height = width * 1.3f;
            // A random left edge that keeps the packet inside the view. A view narrower than the
            // packet pins it at 0.
            float left = random.nextFloat() * Math.max(0, getWidth() - width);
            // Falls through the view in 1.5 to 3 seconds.
            float speed = (getHeight() + height) / (1500 + random.nextInt(1500));
            // The packet starts just above the top edge. With a 1000 px view at density 2 it is
            // 124.8 px tall, so a 2000 ms fall gives a speed of (1000 + 124.8) / 2000 ≈ 0.56 px
            // per ms.
            packets.add(new RedPacket(new RectF(left, -height, left + width, 0), speed));
        }
    }

    @Override
    protected void drawSprites(Canvas canvas) {
        float corner = 6 * density;
        for (RedPacket packet : packets) {
            RectF r = packet.rect;
            canvas.drawRoundRect(r, corner, corner, packetPaint);
            canvas.drawCircle(r.centerX(), r.top + r.height() * 0.4f, r.width() / 5, sealPaint);
        }
        // Seconds are rounded up: 4001 ms left shows 5s, and 0 ms shows 0s.
        canvas.drawText("x " + score + "   " + (getLeftTime() + 999) / 1000 + "s", 16 * density, 40 * density, textPaint);
    }

    @Override
    protected boolean hitSprite(float x, float y) {
        // Walks back from the newest packet, which is drawn last and so lies on top, so
        // overlapping packets give up the visible one first.
        for (int i = packets.size() - 1; i >= 0; i--) {
            if (packets.get(i).rect.contains(x, y)) {
                packets.remove(i);
                return true;
            }
        }
        return false;
    }
}
