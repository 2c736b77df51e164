/*
 * Shows a camera preview for photographing one side of an ID card, picked from the navigation
 * arguments' step and card type, then scales and center-crops each capture to the on-screen scope
 * frame and saves it before navigating on. onCreateView wires the binding, the activity-scoped
 * card view model and a CameraController whose capture and error callbacks lead back into this
 * fragment, then asks for camera permission. The camera is started from onResume or from the
 * permission result, whichever sees the permission granted. jumpSettingFlag carries a permission
 * outcome from the request callback to the next onResume. Captures go through mainHandler so
 * cropping, saving and navigation all run on the main thread.
 */
package jp.caldato.sdk.android.ui.view

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.analytics.tracking.Analytics
import jp.caldato.sdk.android.databinding.CaldaToFragmentCameraBinding
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.model.IdCardType
import jp.caldato.sdk.android.model.ImageId
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.library.CameraController
import jp.caldato.sdk.android.ui.permission.CameraPermissionChecker
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.IdCardPictureViewModel as CameraPictureViewModel
import app.viewmodel.IdCardViewModel as CameraViewModel

internal class CameraFragment(override val toolbarId: Int = R.id.toolbar) :
        Fragment(), SSENotifiableShowingBanner, CameraPermissionChecker, CommonToolbarDisplayable {

    val args: CameraFragmentArgs by navArgs()

    /**
     * Set true only by the second callback given to checkAndRequestCameraPermissionsIfNeeded;
     * onResume then pops this screen if permission is still missing.
     */
    private var jumpSettingFlag: Boolean = false

    /**
     * onTakePicture posts all its work here, so view sizes, the view model and navigation are
     * touched on the main thread whatever thread the capture callback uses.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private lateinit var camera: CameraController
    private lateinit var binding: CaldaToFragmentCameraBinding

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentCameraBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Scoped to the activity, so the same instance is shared with any other fragment of that
        // activity that asks for it.
        val viewModel = ViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
        viewModel.updatePageInfo(args.step, args.verifyInfo.idCardType)
        viewModel.titleRes.observe(viewLifecycleOwner, {
            setUpToolbarParameter(requireActivity(), getString(it))
        })
        binding.viewModel = viewModel

        camera = CameraController(
                requireContext(),
                this,
                binding.root,
                binding.viewFinder,
                binding.cameraCaptureButton,
                binding.cameraSwitchButton,
                ::onTakePicture,
                ::onCameraError,
                1,
                false
        )

        // The first callback leaves this screen by popping the back stack.
        checkAndRequestCameraPermissionsIfNeeded(
                CAMERA_PERMISSION_REQUEST_CODE,
                { findNavController().popBackStack() },
                { jumpSettingFlag = true }
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSSENotifiable(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The executor is shut down only while camera permission is held; otherwise the view is
        // torn down without touching it.
        if (!requireContext().hasCameraPermission()) return
        camera.executor?.shutdown()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) return

        // An empty grantResults array gives null here and is treated like a denial, popping the
        // back stack.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> camera.startCamera()
            else -> findNavController().popBackStack()
        }
        // Runs after either outcome, so the view model gets the permission state even when leaving
        // the screen.
        ViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
                .updatePermission(requireContext(), requireContext().hasCameraPermission())
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE keeps the preview of the card out of screenshots and non-secure displays.
        activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )

        val viewModel = ViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
        // Step 0 picks a front title by card type, step 1 the license back title; any other step
        // passes resource id 0.
        viewModel.updateTitle(
                when (viewModel.stepLiveData.value) {
                    0 -> when (viewModel.idCardType) {
                        IdCardType.DRIVING_LICENSE -> R.string.coin_plus_id_card_title_driving_license_front
                        IdCardType.MY_NUMBER_CARD -> R.string.coin_plus_id_card_title_my_number_card
                        else -> 0
                    }
                    1 -> R.string.coin_plus_id_card_title_driving_license_back
                    else -> 0
                }
        )
        viewModel.updateResumed(true)
        // Without permission the camera is not started; unless the flag is set, the screen stays
        // and waits for onRequestPermissionsResult.
        if (!requireContext().hasCameraPermission()) {
            if (jumpSettingFlag) {
                findNavController().popBackStack()
            }
            return
        }
        camera.startCamera()
        ViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
                .updatePermission(requireContext(), requireContext().hasCameraPermission())

        val screenViewEvent = when (args.step) {
            0 -> when (args.verifyInfo.idCardType) {
                IdCardType.DRIVING_LICENSE -> ScreenViewEvent(ScreenName.CAPTURE_LICENSE_FRONT_FUND_TRANSFER)
                IdCardType.MY_NUMBER_CARD -> ScreenViewEvent(ScreenName.CAPTURE_MY_NUMBER_FRONT_FUND_TRANSFER)
            }
            1 -> ScreenViewEvent(ScreenName.CAPTURE_LICENSE_BACK_FUND_TRANSFER)
            else -> null
        }
        // Steps other than 0 and 1 yield null, so no screen event is sent.
        screenViewEvent?.let { Analytics.tracker.send(it) }
    }

    /**
     * The dialog cannot be cancelled; its positive button pops the child fragment back stack.
     */
    fun onCameraError(error: CameraController.CameraError) {
        val dialog = SimpleDialogFragment.showReturningInstance(
                title = null,
                message = getString(R.string.coin_plus_error_message_camera_device_error),
                positiveButtonLabel = getString(R.string.coin_plus_dialog_system_error_positive_button),
                negativeButtonLabel = null,
                neutralButtonLabel = null,
                isCancelable = false,
                fragmentManager = childFragmentManager,
                tag = "error_message_camera_device_error",
                targetFragment = this
        )
        // The observer is attached on the UI thread because LiveData only allows observe on the
        // main thread.
        requireActivity().runOnUiThread {
            dialog.viewModel()?.state?.observe(viewLifecycleOwner, { key ->
                when (key) {
                    "positive_button" -> childFragmentManager.popBackStack()
                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Saves the capture under an image id derived from step and card type, then always navigates
     * to the next destination, even when no id matches and nothing is saved.
     */
    private fun onTakePicture(bitmap: Bitmap) {
        mainHandler.post {
            val saveImageId = when (args.step) {
                0 -> when (args.verifyInfo.idCardType) {
                    IdCardType.DRIVING_LICENSE -> ImageId.DrivingLicenseFront
                    IdCardType.MY_NUMBER_CARD -> ImageId.MyNumberCard
                }
                1 -> ImageId.DrivingLicenseBack
                else -> null
            }
            if (saveImageId != null) {
                // Bitmapのサイズを取得領域に合わせる
                val targetBitmap = run {
                    val viewWidth = binding.viewFinder.width
                    val viewHeight = binding.viewFinder.height
                    return@run when {
                        // Before the view finder is laid out its size is 0, so the capture is kept
                        // at its native size.
                        viewWidth > 0 && viewHeight > 0 -> {
                            // 取得画像についてViewにフィットする場合のスケールを計算
                            val scale = bitmap.width.toFloat() / bitmap.height.toFloat()
                            val viewRatio = viewWidth.toFloat() / viewHeight.toFloat()
                            val scaledWidth: Int
                            val scaledHeight: Int
                            // Scales so the bitmap covers the view, overflowing on one axis.
                            // Example: a 4000x3000 capture (ratio 1.33) in a 1080x1920 view (ratio
                            // 0.5625) takes this branch: height becomes 1920 and width 4000 ×
                            // 1920/3000 = 2560.
                            if (scale > viewRatio) {
                                scaledWidth = (bitmap.width.toFloat() * (viewHeight.toFloat() / bitmap.height.toFloat())).toInt()
                                scaledHeight = viewHeight
                            } else {
                                scaledWidth = viewWidth
                                scaledHeight = (bitmap.height.toFloat() * (viewWidth.toFloat() / bitmap.width.toFloat())).toInt()
                            }

                            // 得られたスケールをBitmapに適用
                            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                        }
                        else -> bitmap
                    }
                }

                // scopeのサイズで中央を切り出す
                val scopeBitmap = with(binding.scope) { Pair(width, height) }
                // A scope of size 0 or larger than the scaled bitmap on either axis cannot be cut
                // out, so the whole scaled bitmap is saved. Continuing the example, a 1000x600
                // scope starts at ((2560−1000)/2, (1920−600)/2) = (780, 660).
                val resizedBitmap =
                        if (scopeBitmap.first !in 1..targetBitmap.width ||
                                scopeBitmap.second !in 1..targetBitmap.height) {
                            targetBitmap
                        } else {
                            val startPoint = Pair(
                                    (targetBitmap.width - scopeBitmap.first) / 2,
                                    (targetBitmap.height - scopeBitmap.second) / 2
                            )
                            Bitmap.createBitmap(
                                    targetBitmap,
                                    startPoint.first,
                                    startPoint.second,
                                    scopeBitmap.first,
                                    scopeBitmap.second
                            )
                        }
                ViewModelProvider(requireActivity()).get(CameraPictureViewModel::class.java)
                        .savePicture(saveImageId, resizedBitmap)
            }
            // The same step value is passed on unchanged; the next destination gets it together
            // with verifyInfo and authorization.
            findNavController().navigate(
                    CameraFragmentDirections.actionNext(
                            args.verifyInfo,
                            args.step,
                            args.authorization
                    )
            )
        }
    }

    companion object {
        /**
         * onRequestPermissionsResult ignores results carrying any other request code.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 10
    }
}
