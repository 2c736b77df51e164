/*
 * Draws an animated progress ring with OpenGL ES 1.x on a GLSurfaceView. onSurfaceChanged builds a
 * full-radius circle and an 80%-radius circle, each made of 1000 thin triangles, and sets up a
 * pixel projection. Each onDrawFrame draws part of the large circle in the ringVertices colour,
 * then a second part sized by currentValue/totalLength in the progressVertices colour, then the
 * inner disc over both. The ring first sweeps in with an accelerating, bouncing motion; once
 * finished is set, currentValue eases toward targetValue. All of this state lives in public fields
 * that the frame loop reads and updates.
 */
package app.barcode;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class CircleRenderer implements GLSurfaceView.Renderer {
    /**
     * Each holds 6000 floats built by buildCircle in onSurfaceChanged, which GLSurfaceView calls
     * before the first onDrawFrame.
     */
    public float[] baseVertices, outerVertices;
    /**
     * onSurfaceCreated writes white into this array, so it must already exist with at least four
     * floats.
     */
    public float[] color;
    public long currentValue;
    public int innerRadius;
    public boolean finished;
    public float[] progressVertices;
    public float[] ringVertices;
    /**
     * Number of ring triangles to draw; onDrawFrame keeps it within 0 to 1000.
     */
    public int arcCount;
    public long stepBase, stepSize, unusedTime;
    public long targetValue;
    public int velocity;
    public long totalLength;
    /** The card's base miles and the chart view's size, as the membership card sets them. */
    public long baseAmount;
    public int width, height;

    // Fills the array with 1000 triangles (centre plus two rim points each) forming a filled circle.
    public static void buildCircle(float[] array, float cx, float cy, float radius) {
        int index = 0;
        for (int i = 0; i < 1000; i++) {
            // i=0 gives 249, i=249 gives 0, and i=250 gives 999. Each triangle spans 0.002π rad,
            // starting just below 90°, which is the top in the y-up projection, and stepping down
            // in angle, so any prefix of triangles sweeps clockwise from the top.
            int angleIndex = (1249 - i) % 1000;
            array[index++] = cx;
            array[index++] = cy;
            double angle = (float) (angleIndex * 0.002f * Math.PI);
            array[index++] = (float) Math.cos(angle) * radius + cx;
            array[index++] = (float) Math.sin(angle) * radius + cy;
            double angle2 = (float) ((angleIndex + 1) * 0.002f * Math.PI);
            array[index++] = (float) Math.cos(angle2) * radius + cx;
            array[index++] = (float) Math.sin(angle2) * radius + cy;
        }
    }

    // Draws the first count triangles of the base circle in the given colour.
    public final void drawArc(GL10 gl, int count, float[] color) {
        if (count < 0) {
            count = 0;
        } else if (count > 1000) {
            count = 1000;
        }
        // Slots past count stay zero, so the extra triangles collapse onto (0,0) with no area and
        // drawing 3000 vertices shows only count of them. 24000 bytes holds the 6000 floats.
        float[] terms = new float[6000];
        int destIndex = 0;
        int srcIndex = 0;
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < 6; j++) {
                terms[destIndex++] = baseVertices[srcIndex++];
            }
        }
        gl.glColor4f(color[0], color[1], color[2], color[3]);
        FloatBuffer floatBuf1 = ByteBuffer.allocateDirect(24000).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuf1.put(terms);
        floatBuf1.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floatBuf1);
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3000);
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        if (!finished) {
            // Example: at 990 with velocity 40, the sum 1030 is clamped to 1000 and velocity
            // becomes -30, then +2 gives -28. A later overshoot at a velocity of 10 or less ends
            // this phase.
            arcCount += velocity;
            if (1000 < arcCount) {
                arcCount = 1000;
                if (10 < velocity) {
                    velocity = -(velocity - 10);
                    if (velocity < -30) {
                        velocity = -30;
                    }
                } else if (velocity > 0) {
                    finished = true;
                }
            } else if (arcCount < 0) {
                arcCount = 0;
                velocity = 0;
            }
            velocity += 2;
        } else if (currentValue != targetValue) {
            arcCount = 1000;
            // Example: target 100, stepBase 5, stepSize 5 gives 5, 15, 30, 50, 75, 95, then 100.
            // Steps grow up to the halfway mark, then shrink.
            long nextValue = currentValue + stepSize;
            if (nextValue < targetValue) {
                currentValue = nextValue;
                if (nextValue <= targetValue / 2) {
                    stepSize += stepBase;
                } else if (2 * stepBase < stepSize) {
                    stepSize -= stepBase;
                }
            } else {
                currentValue = targetValue;
            }
        } else {
            arcCount = 1000;
            currentValue = targetValue;
        }
        drawArc(gl, arcCount, ringVertices);
        // Rounds to the nearest triangle, so 250 of 1000 gives 250; drawArc clamps values above
        // 1000.
        drawArc(gl, (int) (((float) currentValue / (float) totalLength) * 1000.0f + 0.5), progressVertices);
        gl.glColor4f(color[0], color[1], color[2], color[3]);
        FloatBuffer floatBuf2 = ByteBuffer.allocateDirect(outerVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuf2.put(outerVertices);
        floatBuf2.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floatBuf2);
        // Drawn last, the inner disc covers the centre of both arcs, so only the outer band stays
        // visible.
        gl.glDrawArrays(GL10.GL_TRIANGLES, 0, 3000);
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // 1080x1920 gives centre (540, 960), radius 530 and inner radius 424.
        float cx = (int) ((width / 2) + 0.5f);
        float cy = (int) ((height / 2) + 0.5f);
        float radius = (float) (width < height ? (width / 2) - 10 : (height / 2) - 10);
        baseVertices = new float[6000];
        buildCircle(baseVertices, cx, cy, radius);
        innerRadius = (int) (radius * 0.8f);
        outerVertices = new float[6000];
        buildCircle(outerVertices, cx, cy, innerRadius);
        gl.glViewport(0, 0, width, height);
        gl.glLoadIdentity();
        GLU.gluOrtho2D(gl, 0.0f, (float) width, 0.0f, (float) height);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        float[] colorArray = color;
        colorArray[0] = 1.0f;
        colorArray[1] = 1.0f;
        colorArray[2] = 1.0f;
        colorArray[3] = 1.0f;
    }
}
