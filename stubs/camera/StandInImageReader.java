/*
 * Stand-in for the capture stream of a camera device of the phone (see StandInCamera): CameraX reads the still
 * captures from it as it reads them from an ImageReader. A capture puts in one JPEG frame of the stream's size made
 * from the supplied picture, as an Image (one plane holding the JPEG bytes) that the ImageProxy wraps.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;
import android.view.Surface;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.TagBundle;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stands in for the image reader of a still capture stream. StandInCamera's config factory makes
 * one per stream, and each registers its own Surface in a process-wide identity map so that
 * StandInCameraDevice can find it from a capture surface. A capture queues a JPEG frame and
 * notifies the listener on its executor; close takes the reader out of the map.
 */
final class StandInImageReader implements ImageReaderProxy {

    private static final Map<Surface, StandInImageReader> READERS = Collections.synchronizedMap(new IdentityHashMap<>());

    private final int width;
    private final int height;
    private final int format;
    private final Surface surface = new Surface();
    private final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();
    private OnImageAvailableListener listener;
    private Executor executor;

    StandInImageReader(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
        READERS.put(surface, this);
    }

    static StandInImageReader of(Surface surface) {
        return READERS.get(surface);
    }

    /** One frame of the picture, scaled to the stream, then the reader's listener is told. */
    void capture(Bitmap picture) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The frame is always JPEG at quality 95, whatever format the reader was created with.
        Bitmap.createScaledBitmap(picture, width, height, true).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        synchronized (frames) {
            frames.add(new Frame(new JpegImage(width, height, jpeg.toByteArray(), SystemClock.uptimeMillis() * 1_000_000L)));
        }
        OnImageAvailableListener listener = this.listener;
        if (listener != null) {
            executor.execute(() -> listener.onImageAvailable(this));
        }
    }

    @Override
    public ImageProxy acquireLatestImage() {
        synchronized (frames) {
            ImageProxy latest = frames.pollLast();
            frames.clear();
            return latest;
        }
    }

    @Override
    public ImageProxy acquireNextImage() {
        synchronized (frames) {
            return frames.pollFirst();
        }
    }

    @Override
    public void close() {
        READERS.remove(surface);
        synchronized (frames) {
            frames.clear();
        }
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getImageFormat() {
        return format;
    }

    @Override
    public int getMaxImages() {
        // Reports a limit of 4, but the frame queue has no bound, unlike a platform ImageReader,
        // which holds at most that many images.
        return 4;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void clearOnImageAvailableListener() {
        listener = null;
    }

    /** A JPEG frame as the platform hands it out: one plane of bytes. */
    private static final class JpegImage extends Image {
        private final int width;
        private final int height;
        private final byte[] bytes;
        private final long timestamp;

        JpegImage(int width, int height, byte[] bytes, long timestamp) {
            this.width = width;
            this.height = height;
            this.bytes = bytes;
            this.timestamp = timestamp;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            ByteBuffer buffer = ByteBuffer.wrap(bytes).asReadOnlyBuffer();
            return new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        /**
         * Does nothing, so the bytes stay readable after close, unlike a platform Image, which
         * throws on use after close.
         */
        @Override
        public void close() {
        }
    }

    /** The ImageProxy over a frame's Image, as CameraX makes for an ImageReader's images. */
    private static final class Frame implements ImageProxy {
        private final Image image;
        private final Image.Plane[] planes;
        private Rect cropRect;

        Frame(Image image) {
            this.image = image;
            this.planes = image.getPlanes();
            this.cropRect = new Rect(0, 0, image.getWidth(), image.getHeight());
        }

        @Override
        public void close() {
            image.close();
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, image.getWidth(), image.getHeight()) : rect;
        }

        @Override
        public int getFormat() {
            return image.getFormat();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Image.Plane plane = planes[i];
                proxies[i] = new PlaneProxy() {
                    @Override
                    public int getRowStride() {
                        return plane.getRowStride();
                    }

                    @Override
                    public int getPixelStride() {
                        return plane.getPixelStride();
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return plane.getBuffer();
                    }
                };
            }
            return proxies;
        }

        @Override
        public ImageInfo getImageInfo() {
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), image.getTimestamp(), 0, new Matrix(), 0);
        }

        @Override
        public Image getImage() {
            return image;
        }
    }
}
