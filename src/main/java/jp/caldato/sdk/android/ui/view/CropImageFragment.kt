/*
 * Shows an image passed in through the navigation arguments in a square crop view, and lets the
 * user rotate, crop and upload it, or move to the number input screen. In onCreateView the
 * fragment gets the activity-scoped ImageCropViewModel and moves the bitmap from the arguments
 * into it. It then subscribes to the view model's one-shot events. A rotation replaces the stored
 * bitmap with a rotated copy and redraws it. A crop request launches uploadImage in the view model
 * scope. A flip request navigates away. Loading, crop-error and API-result states drive the
 * loading dialog and the error dialogs.
 */
package jp.caldato.sdk.android.ui.view

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.viewmodel.ImageCropViewModel
import app.viewmodel.uploadImage

import jp.caldato.core.android.event.EventObserver

import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentCropImageBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

import kotlinx.coroutines.launch

internal class CropImageFragment(
    override val toolbarId: Int = R.id.crop
) : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private val args: CropImageFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its imageInfo.
     */
    private lateinit var viewModel: ImageCropViewModel
    private lateinit var binding: CaldaToFragmentCropImageBinding
    /**
     * Lazy, so a single dialog instance is created on first use and reused for every later show
     * and dismiss.
     */
    private val loadingDialogFragmentLazy = lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSSENotifiable(viewLifecycleOwner)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //ViewModelの初期化
        viewModel = ViewModelProvider(requireActivity()).get(ImageCropViewModel::class.java).apply {
            args.imageInfo.apply {
                // 前画面から受け取った画像をViewModelへ移す
                if (bitmap != null) {
                    // The copy keeps the bitmap reference, and the argument's bitmap is then
                    // cleared so that only the view model holds it.
                    imageInfo = args.imageInfo.copy()
                    args.imageInfo.bitmap = null
                } else {
                    // With no bitmap there is nothing to crop, so the screen pops itself, while
                    // the observers below are still registered.
                    findNavController().popBackStack()
                }
            }

            rotationState.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    imageInfo?.bitmap?.apply {
                        val rotationWidth = this.width
                        val rotationHeight = this.height
                        val matrix = Matrix().apply {
                            // Turns the image 90 degrees counterclockwise about its centre;
                            // createBitmap then swaps the sides, so a 400x300 bitmap becomes
                            // 300x400.
                            setRotate(
                                -90F,
                                (rotationWidth / 2).toFloat(),
                                (rotationHeight / 2).toFloat()
                            )
                        }
                        val bitmap = Bitmap.createBitmap(
                            this,
                            0,
                            0,
                            rotationWidth,
                            rotationHeight,
                            matrix,
                            true
                        )
                        imageInfo?.apply {
                            this.bitmap = bitmap
                        }
                        updateCropImage()
                    }
                }
            })

            scaleState.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    // A null crop result does nothing at all: no loading dialog is shown and no
                    // upload is started.
                    val croppedImage = binding.cropImageView.getCroppedImage()
                    // nullではなければImageUploadCoroutineに画像を渡す
                    croppedImage?.let { it ->
                        val context = requireContext()
                        // Loading is set before the coroutine starts, so the dialog is already up
                        // while the upload runs.
                        isLoadingState.value = true
                        viewModelScope.launch {
                            uploadImage(it, context)
                        }
                    }
                }
            })
            flipState.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    findNavController().navigate(R.id.action_CropImageFragment_to_MyNumberInputFragment)
                }
            })
        }
        binding = CaldaToFragmentCropImageBinding.inflate(inflater, container, false).apply {
            viewModel = this@CropImageFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        //CropImageViewの設定
        binding.cropImageView.run {
            cropOverlayView.apply {
                // A 1:1 ratio keeps the crop frame square whatever the image shape.
                aspectRatioX = 1
                aspectRatioY = 1
            }
        }
        viewModel.isLoadingState.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                // The isAdded check stops repeated true values from showing the same dialog
                // instance twice.
                if (!loadingDialogFragmentLazy.value.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragmentLazy.value.show(it, "loading")
                    }
                }
            } else {
                // Dismissing with state loss allowed avoids an exception if the state arrives
                // after the activity has saved its state.
                loadingDialogFragmentLazy.value.dismissAllowingStateLoss()
            }
        })
        // This event carries an error message string, which is shown in a dialog with an OK button
        // only.
        viewModel.cropRectState.observe(viewLifecycleOwner, EventObserver { errorMessage ->
            SimpleDialogFragment.show(
                null,
                errorMessage,
                getString(R.string.caldato_ok),
                null,
                null,
                false,
                childFragmentManager,
                "error_dialog"
            )
        })

        viewModel.resultState.observe(viewLifecycleOwner, EventObserver { error ->
            apiExceptionDialog.show(error)
        })
        // Draws the bitmap that was just moved into the view model.
        updateCropImage()
        setUpToolbarParameter(
            requireActivity(),
            getString(R.string.caldato_image_upload),
            navigationIconId = R.string.coin_plus_common_toolbar_back_arrow_icon
        )
        return binding.root
    }

    /***
     * [imageInfo]の[bitmap]をCropImageViewに表示する
     */
    private fun updateCropImage() {
        // Does nothing when the view model holds no image or no bitmap.
        viewModel.imageInfo?.bitmap?.apply {
            binding.cropImageView.setImageBitmap(this)
        }
    }

    companion object
}
