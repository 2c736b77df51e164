/*
 * Records frame timing for one Activity and turns it into counts of total, slow and frozen frames.
 * startRecording starts a handler thread on first use, allocates SparseIntArray slots and
 * registers a frame metrics listener on the activity window. collectMetrics then sums slot 0, so
 * it only yields counts after startRecording; before that, it returns an empty f_2.
 */
package perf;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import androidx.core.app.m_2;
import androidx.core.app.n_2;

import com.google.firebase.perf.util.f_2;

import app.handler3.TaggedHandler;
import logging.PerfLogger;
import metrics.FrameCounts;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FrameMetricsRecorder {
  public static final PerfLogger LOGGER = PerfLogger.getInstance();
  public final Activity activity;
  public final TaggedHandler aggregator;
  public final Map sessions;
  public boolean recording;

  public FrameMetricsRecorder(Activity activity) {
    TaggedHandler aggregatorHolder = new TaggedHandler(9);
    Map map = new HashMap();
    this.recording = false;
    this.activity = activity;
    this.aggregator = aggregatorHolder;
    this.sessions = map;
  }

  public f_2 collectMetrics() {
    // Each of the three early exits logs at debug level and returns an f_2 built with no counts.
    if (!recording) {
      PerfLogger logger = LOGGER;
      logger.debug();
      return new f_2();
    } else {
      SparseIntArray[] mb = (SparseIntArray[]) ((n_2) aggregator.target).b;
      if (mb == null) {
        PerfLogger logger = LOGGER;
        logger.debug();
        return new f_2();
      } else {
        SparseIntArray frameTimes = mb[0];
        if (frameTimes == null) {
          PerfLogger logger = LOGGER;
          logger.debug();
          return new f_2();
        } else {
          int i = 0;
          int totalFrames = 0;
          int slowFrames = 0;
          int frozenFrames = 0;

          // keys are frame durations; count slow (> 16) and frozen (> 700) frames
          while (i < frameTimes.size()) {
            int frameTime = frameTimes.keyAt(i);
            int frameCount = frameTimes.valueAt(i);
            totalFrames += frameCount;
            if (frameTime > 700) {
              frozenFrames += frameCount;
            }

            // The two checks run independently, so a frame over 700 counts as both frozen and
            // slow; for example, buckets {10:5, 20:3, 800:1} give total 9, slow 4 and frozen 1.
            if (frameTime > 16) {
              slowFrames += frameCount;
            }

            ++i;
          }

          FrameCounts counts = new FrameCounts(totalFrames, slowFrames, frozenFrames);
          return new f_2(counts);
        }
      }
    }
  }

  public void startRecording() {
    if (recording) {
      PerfLogger logger = LOGGER;
      Object[] args = {activity.getClass().getSimpleName()};
      logger.warn("FrameMetricsAggregator is already recording %s", args);
    } else {
      n_2 aggregator = (n_2) this.aggregator.target;
      int i = 0;
      // The thread and its Handler live in static fields, so they are created on the first start
      // and reused by every later recorder.
      if (n_2.e == null) {
        (n_2.e = new HandlerThread("FrameMetricsAggregator")).start();
        n_2.f = new Handler(n_2.e.getLooper());
      }
      while (i <= 8) {
        SparseIntArray[] metrics = (SparseIntArray[]) aggregator.b;
        // Slots 0 to 8 each get an array only when the slot is empty and bit i of aggregator.a is
        // set; for example, a value of 1 fills only slot 0.
        if (metrics[i] == null && (1 << i & aggregator.a) != 0) {
          metrics[i] = new SparseIntArray();
        }

        ++i;
      }

      m_2 listener;
      listener = (m_2) aggregator.d_3;
      activity.getWindow().addOnFrameMetricsAvailableListener(listener, n_2.f);
      ((ArrayList) aggregator.c).add(new WeakReference(activity));
      // Setting the flag last means a second call only logs a warning and does not register the
      // listener again.
      recording = true;
    }

  }
}
