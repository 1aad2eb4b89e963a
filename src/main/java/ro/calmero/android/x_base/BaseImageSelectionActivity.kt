/*
 * Base activity that gets a local image file path from the camera or the gallery and hands it to
 * the subclass through onImagePicked. showSelectionDialog starts the flow. When
 * isBuildVersionAboveAndroidQ holds, it shows the chooser dialog at once; otherwise it asks
 * PermissionController for storage access, and onPermissionGranted shows the dialog when it
 * receives code 0. Choosing the camera requests camera permission, and a granted result launches
 * capture into a temp file whose path is kept in currentPhotoPath across recreation. Gallery picks
 * are copied from their content URI into a temp file before delivery.
 */
package ro.calmero.android.x_base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import java.io.FileOutputStream
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.createTempImageFile
import ro.calmero.android.cleancode._common.utils.getUriForFileUsingFileProvider
import ro.calmero.android.cleancode._common.utils.isBuildVersionAboveAndroidQ
import ro.calmero.android.cleancode.product.presentation.details._review.util.getRightAngleImageFromPath
import ro.calmero.android.controllers.PermissionController
import ro.calmero.android.dialogs.ChoosePictureDialog

@SuppressLint("Registered")
abstract class BaseImageSelectionActivity : BaseToolbarActivity(), PermissionCallback {

    companion object {
        const val REQUEST_CAMERA = 10010
        const val REQUEST_GALLERY = 10020
        const val REQUEST_GALLERY_SAF = 10021

        const val PERMISSION_REQUEST_CAMERA = 10022

        private const val KEY_CAMERA_URI = "camera_uri"

        const val GALLERY_SELECTION_TAG = "choose_picture_dialog_tag"
    }

    /**
     * Created in init and lateinit, so calling showSelectionDialog or receiving a permission
     * result before init throws.
     */
    private lateinit var mPermissionController: PermissionController

    /**
     * Absolute path of the temp file the camera writes into. It is set before capture starts and
     * read on the REQUEST_CAMERA result, so it must survive recreation through the saved state.
     */
    private var currentPhotoPath: String? = null

    override fun init() {
        super.init()
        mPermissionController =
            PermissionController(activity = this, permissionCallback = this)
    }

    protected fun showSelectionDialog() {
        if (isBuildVersionAboveAndroidQ) {
            showImageSelectionDialog()
        } else {
            mPermissionController.askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Returns without doing anything if no activity handles image capture, the temp file can't be
     * created, or no FileProvider URI is produced. currentPhotoPath is assigned before the URI
     * check.
     */
    private fun openCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).takeIf {
            it.resolveActivity(packageManager) != null
        }?.let { cameraIntent ->
            createTempImageFile(this)?.also { image ->
                currentPhotoPath = image.absolutePath
                val photoURI = getUriForFileUsingFileProvider(this, image)
                if (photoURI != null) {
                    // With EXTRA_OUTPUT the camera writes the image to this URI, so the result
                    // intent carries no image and onActivityResult reads currentPhotoPath instead.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(cameraIntent, REQUEST_CAMERA)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores a file path despite the key's name. Without it, a result arriving after
        // recreation would find currentPhotoPath null and be dropped.
        outState.putString(KEY_CAMERA_URI, currentPhotoPath)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        currentPhotoPath = savedInstanceState.getString(KEY_CAMERA_URI)
    }

    private fun openGallerySelection() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The result is handled in the same branch as REQUEST_GALLERY in onActivityResult.
        startActivityForResult(intent, REQUEST_GALLERY_SAF)
    }

    /**
     * Copies the picked content into a new temp file and returns that file's path, so subclasses
     * get a file path rather than a content URI. It returns null if the temp file can't be created
     * or if opening or copying throws.
     */
    private fun getPathFromInputStreamUri(uri: Uri): String? {
        try {

            //get uri = content://media/external/images/media/X
            var inputStream = contentResolver.openInputStream(uri)

            inputStream.let {
                //Create temp file
                val tempImageFile = createTempImageFile(context = this) ?: return null
                //write to file
                val outputStream = FileOutputStream((tempImageFile))
                // If openInputStream gave null, the copy is skipped and the empty temp file's path
                // is still returned.
                inputStream?.use { input ->
                    outputStream.use { output ->
                        input.copyTo(output)
                    }
                }

                return tempImageFile.path
            }

        } catch (error: Exception) {
            return null
        }
    }

    private fun showImageSelectionDialog() {
        val dialog = ChoosePictureDialog.newInstance()
        // Only the two string literals below trigger an action; any other result is ignored.
        dialog.setListener { result: String ->
            if ("selected_camera" == result) {
                // The camera permission is requested from the framework directly rather than
                // through PermissionController. The answer arrives in onRequestPermissionsResult
                // under PERMISSION_REQUEST_CAMERA.
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    PERMISSION_REQUEST_CAMERA
                )
            } else if ("selected_gallery" == result) {
                openGallerySelection()
            }
        }
        dialog.show(supportFragmentManager, GALLERY_SELECTION_TAG)
    }

    protected abstract fun onImagePicked(imagePath: String)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results, and unknown request codes, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CAMERA -> {
                    currentPhotoPath?.let {
                        // Camera images pass through getRightAngleImageFromPath before delivery;
                        // gallery images are passed on unchanged.
                        onImagePicked(it.getRightAngleImageFromPath())
                    }
                }

                REQUEST_GALLERY_SAF, REQUEST_GALLERY -> {
                    data?.data?.let {
                        getPathFromInputStreamUri(it)
                            ?.also { imagePath ->
                                onImagePicked(imagePath = imagePath)
                            }
                    }
                }
            }
        }
    }


    /**
     * Shows the same toast whatever permissionCode is.
     */
    override fun onPermissionDenied(permissionCode: Int) {
        Toast.makeText(this, R.string.permission_not_granted_message, Toast.LENGTH_LONG).show()
    }

    override fun onPermissionGranted(permissionCode: Int, data: Any?) {
    }

    /**
     * Only code 0 reopens the chooser; other granted codes do nothing.
     */
    override fun onPermissionGranted(permissionCode: Int) {
        if (permissionCode == 0) {
            showImageSelectionDialog()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Every result, including the camera request code, is forwarded to the controller before
        // the camera check.
        mPermissionController.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            val cameraPermissionAction = grantResults.firstOrNull()
            // An empty grantResults, as from an interrupted request, gives null, so the camera is
            // not opened.
            if (cameraPermissionAction != null && cameraPermissionAction == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            }
        }
    }
}
