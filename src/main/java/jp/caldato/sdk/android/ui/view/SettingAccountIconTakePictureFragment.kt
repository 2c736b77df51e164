/*
 * Runs a camera preview with capture and switch buttons and asks for camera permission when the
 * view is created. The camera starts on resume only if permission is held, or right after it is
 * granted. It stops on pause, and its executor is shut down with the view. A captured bitmap is
 * posted to the main thread, where SettingAccountIconOpenEditorTask navigates to the editor.
 * Camera errors show a dialog instead.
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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.viewmodel.IdCardViewModel
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountIconTakePictureBinding
import jp.caldato.sdk.android.ui.library.CameraController
import jp.caldato.sdk.android.ui.permission.CameraPermissionChecker
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

/**
 * Account settings: take a picture for the account icon (front camera first). The picture goes to
 * the icon editor (the crop screen) through SettingAccountIconOpenEditorTask.
 * The camera is the SDK's [CameraController].
 */
class SettingAccountIconTakePictureFragment : Fragment(), CommonToolbarDisplayable, CameraPermissionChecker {

    override val toolbarId: Int get() = R.id.toolbar

    /**
     * Moves capture results onto the main looper, so navigation runs there whatever thread the
     * capture callback comes from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var binding: CaldaToFragmentSettingAccountIconTakePictureBinding
    private lateinit var camera: CameraController

    override fun getTitle(): String = getString(R.string.coin_plus_settings_account_icon_take_picture)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentSettingAccountIconTakePictureBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Scoped to the activity, so this IdCardViewModel is shared with any other fragment of
        // that activity that asks for it.
        binding.viewModel = ViewModelProvider(requireActivity()).get(IdCardViewModel::class.java)
        // Created with each view, before onResume, onPause and the permission result use it. The
        // front lens is chosen at start.
        camera = CameraController(
            requireContext(),
            this,
            binding.root,
            binding.viewFinder,
            binding.cameraCaptureButton,
            binding.cameraSwitchButton,
            { bitmap -> onTakePicture(bitmap) },
            { error -> onCameraError(error) },
            CameraController.LENS_FACING_FRONT,
            true
        )
        // The first callback leaves the screen by popping the back stack, and the second does
        // nothing.
        checkAndRequestCameraPermissionsIfNeeded(CAMERA_PERMISSION_REQUEST_CODE, { findNavController().popBackStack() }, {})
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setUpToolbarParameter(requireActivity(), getTitle())
        // Checked on every resume, so the camera does not start without permission. While a
        // request is pending, the permission result starts it instead.
        if (requireContext().hasCameraPermission()) {
            camera.startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here releases the camera whenever the screen leaves the foreground, and
        // onResume starts it again.
        camera.stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If executor is null, nothing is shut down.
        camera.executor?.shutdown()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != CAMERA_PERMISSION_REQUEST_CODE) return
        // An empty result array yields null and is treated like a refusal, which pops the screen.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> camera.startCamera()
            else -> findNavController().popBackStack()
        }
    }

    private fun onTakePicture(bitmap: Bitmap) {
        // The task holds this fragment and the bitmap until the main looper runs it.
        mainHandler.post(SettingAccountIconOpenEditorTask(this, bitmap))
    }

    private fun onCameraError(error: CameraController.CameraError) {
        // The error value is unused. Every camera error shows the same message under a fixed tag
        // in the child fragment manager.
        SimpleDialogFragment.show(
            title = null,
            message = getString(R.string.coin_plus_error_message_camera_device_error),
            positiveLabel = getString(R.string.coin_plus_dialog_system_error_positive_button),
            fragmentManager = childFragmentManager,
            tag = "error_message_camera_device_error"
        )
    }

    companion object {
        /**
         * Compared in onRequestPermissionsResult, so results for other request codes are ignored.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 11
    }
}
