/*
 * Shows a game background in one of two ways: as a cropped bitmap plus animated effects, drawn on
 * this SurfaceView by its own thread, or, for video ids, through an attached BGVideoView. A static
 * table maps each background id to an int array whose element 0 is a resource id and whose element
 * 1 is an extra value; an id must be in the table before showBg can show it, and setBkSources
 * supplies the file paths and the fallback id. showBg picks the id, rebuilds the effects and the
 * bitmap through buildEffects and updateSourceRect, and switches the video view and an optional
 * still-image view on or off. Surface callbacks start a DrawThread when the surface appears and
 * stop and join it when the surface goes. The thread shares the bitmap, the crop rectangles and
 * the effect list with the UI thread, and locks the list while drawing it.
 */
package com.galnono.android.game.library.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ResUtils;
import app.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import gamelib.Effect;
import gamelib.SnowEffect;
import gamelib.BubbleEffect;
import gamelib.TwinkleEffect;
import gamelib.FallingDotsEffect;
import app.common.StringIds2;

public class GameBackground extends SurfaceView {
    /**
     * Keyed by background id in insertion order, which getRandomBgId walks. Index 0 of each array
     * is a resource id and index 1 is the value getBgExtra returns.
     */
    public static LinkedHashMap<Integer, int[]> bgInfos = new LinkedHashMap<>();

    public GameBackground(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupHolder();
    }

    /**
     * Renders one frame about every 20 ms until requestStop. It holds its own monitor for the
     * whole frame, so setHolder cannot swap the holder mid-frame.
     */
    public class DrawThread extends Thread {
        public SurfaceHolder holder;
        /**
         * Volatile because surfaceDestroyed sets it on the UI thread while run reads it on this
         * thread.
         */
        public volatile boolean stopped = false;

        public DrawThread(SurfaceHolder holder) {
            this.holder = holder;
            holder.setFormat(PixelFormat.TRANSPARENT);
        }

        public void requestStop() {
            this.stopped = true;
        }

        public synchronized void setHolder(SurfaceHolder holder) {
            this.holder = holder;
            holder.setFormat(PixelFormat.TRANSPARENT);
        }

        @Override
        public void run() {
            while (!stopped) {
                try {
                    long t1 = System.currentTimeMillis();
                    synchronized (this) {
                        // Video backgrounds draw nothing here; the BGVideoView shows them instead.
                        if (!isVideoBg(currentBgId) && holder != null) {
                            Canvas canvas;
                            // On Android O and later the hardware-accelerated canvas is locked;
                            // earlier versions use the software canvas.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                canvas = holder.lockHardwareCanvas();
                            else
                                canvas = holder.lockCanvas();
                            if (canvas != null) {
                                canvas.setDrawFilter(drawFilter);
                                // Drawing errors are caught inside, so unlockCanvasAndPost always
                                // follows a successful lock.
                                try {
                                    if (bkBitmap != null) {
                                        canvas.drawBitmap(bkBitmap, srcRect, dstRect, null);
                                    }
                                    // Locked on the same list that buildEffects releases and
                                    // clears under, so effects are not released while they are
                                    // being drawn.
                                    synchronized (effects) {
                                        for (int i = 0; i < effects.size(); i++) {
                                            effects.get(i).draw(canvas);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                holder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                    try {
                        long t2 = System.currentTimeMillis();
                        // Paces frames to 20 ms. A frame that took 7 ms sleeps 13 ms; one that
                        // took 25 ms still sleeps 5 ms.
                        if (20 > (t2 - t1)) {
                            Thread.sleep(20 - (t2 - t1));
                        } else {
                            Thread.sleep(5);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 0 means no background has been built yet. showBg sets it to 0 so that buildEffects never
     * skips the requested id.
     */
    public int currentBgId = 0;
    public Canvas canvas = null;
    public DrawThread drawThread;
    public List<Effect> effects = new ArrayList<Effect>();
    public Bitmap bkBitmap = null;
    public Rect srcRect = new Rect();
    public RectF dstRect = new RectF();
    public int viewWidth, viewHeight;
    /**
     * Adds anti-aliasing and bitmap filtering to every draw, which smooths the scaled bitmap.
     */
    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
            | Paint.FILTER_BITMAP_FLAG);

    public View stillImageView = null;
    public static String imagePath;
    public static String videoPath;
    public static int defaultBgId = 1;
    public ArrayList<Object> extras = new ArrayList<Object>();
    public BGVideoView videoView;


    /**
     * Returns at once when bkId is already current. Otherwise it releases and clears the old
     * effects, records the id, reloads the bitmap and crop, and then adds the effects for that id;
     * an id without a branch gets no effects.
     */
    public void buildEffects(final int bkId) {
        if (currentBgId == bkId)
            return;
        if (currentBgId != bkId && effects != null) {
            synchronized (effects) {
                for (Effect e : effects) {
                    e.release();
                }
                effects.clear();
            }
        }
        // Set before updateSourceRect, which picks the bitmap from currentBgId.
        currentBgId = bkId;
        updateSourceRect();
        if (currentBgId == 15
                || currentBgId == 14
                || currentBgId == 10
                || currentBgId == 22) {
            Effect fallingDots = new FallingDotsEffect(bkId);
            // Effects are sized from viewWidth and viewHeight, which stay 0 until the first
            // onSizeChanged; that method resizes them later.
            fallingDots.init(getContext(), viewWidth, viewHeight);
            effects.add(fallingDots);
        }else if (currentBgId == 1 
                || currentBgId == 16
                || currentBgId == 53) {
        	Effect bubbles = new BubbleEffect(currentBgId);
            bubbles.init(getContext(), viewWidth, viewHeight);
            effects.add(bubbles);
            
            // Id 53 gets both BubbleEffect and FallingDotsEffect.
            if (currentBgId == 53) {
            	Effect fallingDots = new FallingDotsEffect(bkId);
                fallingDots.init(getContext(), viewWidth, viewHeight);
            	effects.add(fallingDots);
            }
        } else if (currentBgId == 12) {
            Effect snow = new SnowEffect();
            snow.init(getContext(), viewWidth, viewHeight);
            effects.add(snow);
        } else if (bkId == 17) {
            Effect twinkle = new TwinkleEffect();
            twinkle.init(getContext(), viewWidth, viewHeight);
            effects.add(twinkle);
        }
    }

    /**
     * Returns true for exactly the ids that buildEffects gives an effect to. showBg uses it to
     * keep these on the SurfaceView rather than a still image.
     */
    public static boolean isDynamicBg(int bgId) {
        if (bgId == 1 || bgId == 14 ||
                bgId == 15 || bgId == 10 ||
                bgId == 12 || bgId == 16 ||
                bgId == 17 || bgId == 22 ||
                bgId == 53)
            return true;
        return false;
    }

    /**
     * 99998 is the video file set by setBkSources; the other two ids play from their resource in
     * bgInfos.
     */
    public static boolean isVideoBg(int bgId) {
        if (bgId == 23 || bgId == 99998 || bgId == 57)
            return true;
        return false;
    }

    /**
     * Throws NullPointerException when bgId was never registered with putBgInfo.
     */
    public static int getBgExtra(int bgId) {
        return bgInfos.get(bgId)[1];
    }

    /**
     * A later call with the same id replaces its array but keeps the id's original place in
     * iteration order.
     */
    public static void putBgInfo(int id, int[] values) {
        bgInfos.put(id, values);
    }

    /**
     * Returns the id actually shown. This is defaultBgId when bgId is neither registered nor 99999
     * or 99998; defaultBgId itself is not checked, so it needs its own entry or updateSourceRect
     * throws.
     */
    public int showBg(int bgId) {
        // Clearing the id first forces buildEffects to rebuild, and so decode the bitmap again,
        // even when bgId is already showing.
        currentBgId = 0;
        // 99999: image file, 99998: video file
        if (bgInfos.containsKey(bgId)
                || bgId == 99999 || bgId == 99998) {
            // in this condition, bgId shouldn't be changed.
        } else {
            bgId = defaultBgId;
        }

        buildEffects(bgId);

        if (videoView != null) {
            try {
                if (isVideoBg(bgId)) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.fitToParent();
                    // The video plays muted and is restarted on completion, so it loops.
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.setVolume(0, 0);
                        }
                    });
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            videoView.start();
                        }
                    });
                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // Returning true marks every error as handled, so VideoView shows no
                            // error dialog.
                            if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {
                                ToastUtils.showToast(ResUtils.getString(StringIds2.lib_unsupported_format), Toast.LENGTH_LONG);
                            }
                            return true;
                        }
                    });
                    String uri;
                    // A file path becomes a file URI; a registered id becomes an android.resource
                    // URI built from the package name and element 0 of its array.
                    if (99998 == bgId) {
                        uri = Uri.fromFile(new File(videoPath)).toString();
                    } else {
                        int resId = bgInfos.get(bgId)[0];
                        uri = "android.resource://" + getContext().getPackageName() + "/" + resId;
                    }
                    videoView.setVideoURI(Uri.parse(uri));
                    videoView.start();
                } else {
                    // Any non-video background pauses and hides the video view.
                    videoView.pause();
                    videoView.setVisibility(View.INVISIBLE);
                }
            } catch (Error e) {
                e.printStackTrace();
            }
        }

        // With a still-image view set, a static bitmap becomes that view's background and this
        // SurfaceView is hidden. Hiding a SurfaceView destroys its surface, which stops the draw
        // thread through surfaceDestroyed. Video backgrounds, dynamic backgrounds and those
        // without a bitmap keep the SurfaceView visible.
        if (stillImageView != null) {
            if(getVisibility()!=VISIBLE)
                setVisibility(VISIBLE);
            stillImageView.setBackground(null);
            if (isVideoBg(bgId) || isDynamicBg(bgId) || bkBitmap == null)
                return bgId;
            setVisibility(INVISIBLE);
            // The whole decoded bitmap is set here, not the srcRect crop that the draw thread
            // uses.
            stillImageView.setBackground(new BitmapDrawable(getResources(), bkBitmap));
        }else{
            if(getVisibility()!=VISIBLE)
                setVisibility(VISIBLE);
        }
        return bgId;
    }

    /**
     * Pauses only when the current id is a video id, so it does nothing for drawn backgrounds.
     */
    public void pauseVideo() {
        if (videoView != null && GameBackground.isVideoBg(currentBgId)) {
            videoView.pause();
        }
    }

    /**
     * Registered once from the constructor; each surface creation starts a fresh DrawThread.
     */
    public final void setupHolder() {
        getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Hands the new holder to the running thread under the thread's lock.
                if (drawThread != null)
                    drawThread.setHolder(holder);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                drawThread = new DrawThread(holder);
                drawThread.start();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (drawThread != null) {
                    // Stops the loop and waits for the thread to finish its frame, retrying the
                    // join after each interrupt, so no canvas is locked after the surface is gone.
                    drawThread.requestStop();
                    while (true) {
                        try {
                            drawThread.join();
                            break;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    drawThread = null;
                }
            }
        });
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Decodes the bitmap for currentBgId and computes a centered crop of it with the view's aspect
     * ratio. An id of 0 leaves everything as it is, and 99998 clears the bitmap.
     */
    public final void updateSourceRect() {
        if (currentBgId == 0)
            return;
        // 99999 loads the image file set by setBkSources. Any other id must be registered in
        // bgInfos, or a RuntimeException is thrown.
        if (currentBgId == 99999) {
            bkBitmap = BitmapFactory.decodeFile(imagePath);
        } else if (currentBgId == 99998) {
            bkBitmap = null;
        } else if (!bgInfos.containsKey(currentBgId))
            throw new RuntimeException(
                    "must call includeBk(GameBackground.BK_?) first before your activity created");
        else {
            bkBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                    bgInfos.get(currentBgId)[0]);
        }
        // A file that fails to decode leaves bkBitmap null, and the draw thread then draws only
        // the effects.
        if (bkBitmap == null)
            return;
        int w = bkBitmap.getWidth();
        int h = bkBitmap.getHeight();
        float bratio = 1.0f * w / h;
        float ratio = 1.0f * viewWidth / viewHeight;
        // Example: a 1920x1080 bitmap in a 1080x1920 view has a bratio of 1.78, above the ratio of
        // 0.5625. So subw = 607 and srcRect is (656, 0, 1263, 1080), the centered strip. A bitmap
        // narrower than the view is cut at the top and bottom instead.
        if (bratio < ratio) {
            int subh = (int) (w / ratio);
            srcRect.set(0, (h - subh) / 2, w, (h + subh) / 2);
        } else {
            int subw = (int) (ratio * h);
            srcRect.set((w - subw) / 2, 0, (w + subw) / 2, h);
        }
    }

    /**
     * Left empty because frames are drawn by DrawThread onto the surface, not in onDraw.
     */
    @Override
    public void onDraw(Canvas canvas) {
    }

    /**
     * Walks the map in insertion order to a random index. An empty map makes nextInt throw
     * IllegalArgumentException.
     */
    public static int getRandomBgId() {
        int index = new Random().nextInt(bgInfos.size());
        int i = 0;
        for (Map.Entry<Integer, int[]> entry : bgInfos.entrySet()) {
            if (i++ == index)
                return entry.getKey();
        }
        return 0;
    }

    /**
     * Static, so these paths and the default id apply to every instance. Call it before showBg is
     * given 99999, 99998 or an unregistered id.
     */
    public static void setBkSources(String imageFile, String videoFile, int defaultId) {
        imagePath = imageFile;
        videoPath = videoFile;
        defaultBgId = defaultId;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == viewWidth && h == viewHeight)
            return;
        // A new size sets the destination to the whole view, decodes the bitmap again for the new
        // crop, and resizes each effect.
        viewWidth = w;
        viewHeight = h;
        dstRect.set(0, 0, w, h);
        updateSourceRect();
        for (Effect e : effects) {
            e.resize(viewWidth, viewHeight);
        }
    }


    public static int getCurrentBgId(GameBackground bg) {
        return bg.currentBgId;
    }

    public static DrawThread getDrawThread(GameBackground bg) {
        return bg.drawThread;
    }

    public static DrawThread setDrawThread(GameBackground bg,DrawThread drawThread ){
        bg.drawThread=drawThread;
        return bg.drawThread;
    }

    public static BGVideoView getVideoView(GameBackground bg) {
        return bg.videoView;
    }

    /**
     * Once this is set, showBg puts static bitmaps on bgView and hides the surface.
     */
    public void setBkViewForStillImgBk(View bgView) {
        stillImageView = bgView;
    }

    /**
     * Call this after the video view is in its parent. A parent that is not a FrameLayout or
     * RelativeLayout, or no parent at all, throws, because BGVideoView only lays itself out in
     * those two.
     */
    public void setVideoView(BGVideoView videoView) {
        this.videoView = videoView;
        View parent = ((View) videoView.getParent());
        if (parent instanceof FrameLayout || parent instanceof RelativeLayout) {
        } else {
            throw new RuntimeException("BGVideoView parent view must be FrameLayout or RelativeLayout") ;
        }
    }

}
