/*
 * Shows a server-sent notification as a popup banner across the top of an activity, driven by a
 * view model that is bound to the banner's layout. The constructor inflates the layout, binds it
 * to a view model keyed by dto.transactionId, and builds a PopupWindow whose touch interceptor
 * turns a tap into a dismiss followed by the click listener, and an upward fling into a plain
 * dismiss. show posts the popup onto the activity's content view, may play a notification sound,
 * and schedules an automatic dismiss after five seconds on the main-thread handler. dismiss
 * cancels that timer and closes the popup right away.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import barcode.NoticeSound
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToBannerSseNotificationBinding
import app.notification.model.SseNotificationDto
import app.viewmodel.SseNotificationBannerViewModel
import app.viewmodel.ScreenViewModelFactory2

class SSENotificationBanner(private val activity: AppCompatActivity, private val dto: SseNotificationDto) {
    object Time {
        /**
         * Milliseconds, so the banner closes itself 5 seconds after show.
         */
        const val AUTO_DISMISS: Long = 5000
    }



    companion object {

        /**
         * Passes every touch on the banner to a GestureDetector and reports it as handled, so taps
         * and flings are interpreted here and not by the popup's own handling.
         */
        class BannerGestureListener(
            context: Context,
            view: View,
            clickListener: ClickListener
        ): View.OnTouchListener {
            private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return when {
                        // velocityY is in pixels per second and is negative for upward motion, so
                        // only an upward fling faster than 100 pixels per second dismisses; other
                        // flings fall back to the default handling.
                        velocityY < Distance.FLIP_UP -> {
                            clickListener.onFlingUp(view)
                            true
                        }
                        else -> super.onFling(e1, e2, velocityX, velocityY)
                    }
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    clickListener.onClick(view)
                    return true
                }
            })

            object Distance {
                const val FLIP_UP = -100
            }

            interface ClickListener {
                fun onClick(view: View)
                fun onFlingUp(view: View)
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(motionEvent)
                return true
            }
        }

    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keying by transactionId gives each transaction its own instance in the activity's store,
     * while a second banner for the same transaction reuses the first one's view model.
     */
    private val viewModel = ViewModelProvider(activity, ScreenViewModelFactory2(dto)).get(
        dto.transactionId,
        SseNotificationBannerViewModel::class.java
    )
    private var clickListener: ((View, SseNotificationDto) -> Unit)? = null
    private val popupWindow: PopupWindow
    private val autoDismissRunnable: Runnable

    init {
        // No parent is passed, because the PopupWindow hosts the view and supplies its layout
        // parameters.
        val view = LayoutInflater.from(activity).inflate(R.layout.coin_plus_banner_sse_notification, null)
        CaldaToBannerSseNotificationBinding.bind(view).run {
            this.viewModel = this@SSENotificationBanner.viewModel
            // Gives LiveData expressions in the layout a lifecycle, so they update while the
            // activity is active.
            lifecycleOwner = activity
        }
        popupWindow = PopupWindow(activity)
            .also {
                it.contentView = view
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.animationStyle = R.style.coin_plus_SSENotificationBannerAnimation
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.setTouchInterceptor(BannerGestureListener(activity, view, object: BannerGestureListener.ClickListener {
                    override fun onClick(view: View) {
                        // popupWindow is read only when a gesture arrives, which is after init has
                        // assigned it. The click listener is looked up at tap time, so it can be
                        // set at any point before the tap.
                        popupWindow.dismiss()
                        clickListener?.let { click ->
                            click(view, dto)
                        }
                    }
                    override fun onFlingUp(view: View) {
                        popupWindow.dismiss()
                    }
                }))
            }
        autoDismissRunnable = Runnable {
            popupWindow.dismiss()
        }
    }

    fun dismiss() {
        // Removing the pending runnable first keeps the scheduled dismiss from running again
        // later.
        handler.removeCallbacks(autoDismissRunnable)
        autoDismissRunnable.run()
    }

    fun setOnClickListener(listener: (View, SseNotificationDto) -> Unit) {
        this.clickListener = listener
    }

    fun show(playSound: Boolean = true) {
        // Cancelling any earlier timer means that calling show again restarts the full five
        // seconds.
        handler.removeCallbacks(autoDismissRunnable)
        val content = activity.findViewById<View>(android.R.id.content)!!
        // Posting to the content view delays showAtLocation until the view has been attached and
        // has a window to anchor to.
        content.post {
            popupWindow.contentView.findViewById<DownloadIconImageView>(R.id.payment_icon)!!
                .loadImage(dto.storeIconImageUrl)
            popupWindow.showAtLocation(content, Gravity.TOP, 0, 0)
        }
        if (playSound) {
            // The sound plays only when the service returns a non-null volume, which is truncated
            // to an Int.
            viewModel.playSoundVolumeService.soundVolume()
                ?.toInt()
                ?.let { soundVolume ->
                    NoticeSound.play(viewModel.playSoundVolumeService.context, R.raw.coin_plus_notification_sound, soundVolume)
                }
        }
        // The timer starts when show is called, not when the posted display runs.
        handler.postDelayed(autoDismissRunnable, Time.AUTO_DISMISS)
    }
}
