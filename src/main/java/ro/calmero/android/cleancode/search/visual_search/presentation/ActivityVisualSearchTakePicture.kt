/*
 * Camera screen that turns a captured photo or a gallery pick into an image search; both paths end
 * in openListingWithImageUri, which opens the product listing with the image Uri and closes this
 * screen. The camera starts only once the CAMERA permission is held, and refusing it closes the
 * screen. Until then cameraController is null, so the flash toggle and the shutter button do
 * nothing. Captured pictures are written to a new JPEG file in cacheDir.
 */
package ro.calmero.android.cleancode.search.visual_search.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs
import ro.calmero.android.databinding.ActivityVisualSearchTakePictureBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone
import java.io.File

/**
 * Camera screen of the visual search: the picture taken, or one picked from the gallery, opens the
 * product listing searched by that image.
 */
class ActivityVisualSearchTakePicture : EmagActivity() {

    private lateinit var binding: ActivityVisualSearchTakePictureBinding
    /**
     * Null until startCamera runs; the flash listener and takePicture both check for null, so taps
     * before the camera is bound are ignored.
     */
    private var cameraController: LifecycleCameraController? = null
    /**
     * Rebuilt from the launching intent's extras, as packed by getStartIntent; it is first read in
     * click handlers or the listing navigation, after onCreate.
     */
    private val args: VisualSearchArgs by lazy { VisualSearchArgs.fromBundle(intent.extras) }

    /**
     * Registered as a property so the launcher exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val requestCameraPermission = registerForActivityResult(RequestPermission()) { granted ->
        if (granted) startCamera() else finish()
    }

    /**
     * A null Uri means the picker was closed without a choice; the camera screen then stays open.
     */
    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
        uri?.let { openListingWithImageUri(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVisualSearchTakePictureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener {
            TrackingManager.trackCameraCancelAction(args.referer)
            finish()
        }
        binding.btnOpenGallery.setOnClickListener {
            TrackingManager.trackCameraIcon(VisualSearchZone.OPEN_GALLERY_CAMERA_SCREEN, args.referer)
            pickMedia.launch(PickVisualMediaRequest(ImageOnly))
        }
        binding.toggleFlashButton.setOnCheckedChangeListener { _, isChecked ->
            cameraController?.imageCaptureFlashMode =
                if (isChecked) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
        }
        binding.takePictureButton.setOnClickListener { takePicture() }

        // With the permission already held the camera starts at once; otherwise the launcher asks
        // and the result callback either starts the camera or finishes.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestCameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        cameraController = LifecycleCameraController(this).also {
            // Binding to this activity's lifecycle lets the controller open and close the camera
            // with the screen, with no explicit release here.
            it.bindToLifecycle(this)
            binding.viewFinder.controller = it
        }
    }

    private fun takePicture() {
        val controller = cameraController ?: return
        // The current time in milliseconds makes each capture's file name distinct from earlier
        // ones in the cache directory.
        val file = File(cacheDir, "visual_search_${System.currentTimeMillis()}.jpg")
        controller.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Falls back to the Uri of the target file when the result carries no saved
                    // Uri.
                    openListingWithImageUri(outputFileResults.savedUri ?: Uri.fromFile(file))
                }

                // On failure the user sees a generic error and stays on the camera screen to try
                // again.
                override fun onError(exception: ImageCaptureException) {
                    exception.printStackTrace()
                    toast(R.string.error)
                }
            }
        )
    }

    private fun openListingWithImageUri(uri: Uri) {
        // only the referer and the image uri are set
        val bundle = ProductListingArgs(
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            args.referer,
            null, null, null,
            uri
        ).toBundle()
        // finish() follows the navigation, so this camera screen is removed and does not return
        // when going back from the listing.
        NavUtil.findBottomNavigator().navigateUsing(this, BottomDestination.ProductListing, bundle)
        finish()
    }

    companion object {
        /**
         * Packs the arguments as extras so the args property can rebuild them from intent.extras.
         */
        fun getStartIntent(context: Context, args: VisualSearchArgs): Intent =
            Intent(context, ActivityVisualSearchTakePicture::class.java).putExtras(args.toBundle())
    }
}
