/*
 * Lets the user view and edit their profile and replace their avatar. The view model's userDetails
 * LiveData fills the form. The save menu item sends the current field values to
 * model.updateUserInfo. The view model then answers through updatedUser, which shows a toast, sets
 * the activity result and finishes, or through validationError, which marks one field. The avatar
 * path runs from a click on the photo, through the picker dialog (camera or gallery) or a storage
 * permission request followed by the gallery, to the crop activity. From there the cropped image
 * is decoded to a bitmap and passed to model.updateUserAvatar. Every activity-result launcher is
 * registered as a field initializer because AndroidX requires registration before the fragment is
 * started.
 */
package ro.calmero.android.cleancode.account_edit

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.activities.AccountCropAvatarActivity
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.createTempImageFile
import ro.calmero.android.cleancode._common.utils.getUriForFileUsingFileProvider
import ro.calmero.android.cleancode._common.utils.isBuildVersionAboveAndroidQ
import ro.calmero.android.cleancode.account.presentation.view.FragmentAccount
import ro.calmero.android.cleancode.account.presentation.view.dialog.DialogAccountImagePicker
import ro.calmero.android.cleancode.account.util.getAsyncBitmapFromUri
import ro.calmero.android.databinding.FragmentAccountEditBinding
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.getDayOfMonthFromDate
import ro.calmero.android.utils.getMonthFromDate
import ro.calmero.android.utils.getYearFromDate
import ro.calmero.android.utils.parseStringAsDate
import ro.calmero.android.utils.parseYearMonthDayAsString

/**
 * The fragment is its own DatePickerDialog listener, so onDateSet receives the date the user picks
 * from the birthday dialog.
 */
class FragmentAccountEdit : NavigatingEmagFragment(),
    DatePickerDialog.OnDateSetListener {

    private var _binding: FragmentAccountEditBinding? = null
    /**
     * _binding is assigned in onCreateView, and reading binding while _binding is null throws
     * through the !! operator.
     */
    private val binding get() = _binding!!
    /**
     * Koin builds the view model on first access and passes errorHandler to it, which forces the
     * lazy errorHandler to be created at that point.
     */
    private val model: AccountEditVM by viewModel { parametersOf(errorHandler) }

    /**
     * Handle errors from BACKEND
     * */
    private val errorHandler by lazy { DefaultErrorHandler(object : CheckNotificationsCallback {
        override fun checkForNotifications(notifications: Notifications) {
            // model is touched only inside this callback body, so creating errorHandler while the
            // model is being built does not start an initialization cycle.
            model.checkForNotifications(notifications)
        }

        override fun checkForCriticalNotifications(response: BaseResponseEmag) {
            // Critical notifications go to the host activity instead of the view model.
            runWithActivity { it.checkForCriticalNotifications(response) }
        }

    }, activity as? NetworkErrorsCallback) }


    /**
     * Used for camera results
     * */
    private var photoCameraUri: Uri? = null

    /**
     * When storage permission is granted, the gallery opens; when it is denied, nothing happens.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openGallery()
            }
        }

    private val cameraResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            // The camera writes into photoCameraUri, which openCamera passed as EXTRA_OUTPUT, so
            // the result intent's data is not read here.
            RESULT_OK -> {
                photoCameraUri?.let { startCropImageScreen(it) }

            }
        }
    }

    private val galleryResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> {
                // The gallery returns the picked image's content URI in the result intent's data.
                result.data?.data?.let { startCropImageScreen(it) }
            }
        }
    }
    /**
     * The result code is not checked, so any result that carries a data URI is treated as the
     * cropped image.
     */
    private val croppedImageUriResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.data?.let {
                onCroppedImageResult(it)
            }
        }

    /**
     * This callback is registered at the beginning of the fragment creation process,
     * so that requesting permissions at the right moment of time will launch a callback containing
     * the result
     */
    private val requestCameraPermissionResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The camera opens only after the CAMERA permission has been granted in this
                // callback.
                openCamera()
            }
        }

    override
    fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_with_save, menu)
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                runWithActivity { it.onBackPressed() }
                true
            }
            R.id.action_save -> {
                // When a field's text is null, null is passed on. Validation happens in the view
                // model, and failures come back through validationError rather than through a
                // return value.
                model.updateUserInfo(
                    binding.rgGender.checkedRadioButtonId,
                    binding.etFullName.text?.toString(),
                    binding.etAliass.text?.toString(),
                    binding.etBirthday.text?.toString(),
                    binding.cbConsent.isChecked
                )
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override
    fun displayOptionsMenu() = true

    override
    fun toolbarTitle(): String {
        return getString(R.string.label_profile_screen)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAccountEditBinding.inflate(inflater, container, false)

        return super.onCreateView(binding)
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivUserProfilePhoto.setOnClickListener {
            // Devices for which isBuildVersionAboveAndroidQ() returns true get the camera or
            // gallery choice. Other devices first request WRITE_EXTERNAL_STORAGE and can then use
            // only the gallery.
            if (isBuildVersionAboveAndroidQ())
                showImagePickerDialog()
            else requestStoragePermission()
        }
        binding.etBirthday.setOnClickListener {
            // The field's current text is parsed with the same yyyy-MM-dd pattern that onDateSet
            // writes. If parsing yields null, as it would for an empty field, the dialog opens on
            // today's date.
            val date = parseStringAsDate(binding.etBirthday.text?.toString(), "yyyy-MM-dd")
                ?: Calendar.getInstance().time

            runWithContext { ctx ->
                DatePickerDialog(
                    ctx,
                    this,
                    getYearFromDate(date),
                    getMonthFromDate(date),
                    getDayOfMonthFromDate(date)
                ).show()
            }

        }

        // Each emission overwrites every form field, including edits the user has not yet saved.
        model.userDetails.observe(viewLifecycleOwner, { userDetails ->

            binding.rgGender.check(userDetails.genderId)
            binding.etBirthday.setText(userDetails.birthday)
            binding.etFullName.setText(userDetails.name)
            binding.etAliass.setText(userDetails.alias)
            binding.cbConsent.isChecked = userDetails.adultConsent
            runWithContext {
                // The placeholder image is shown while loading and also when the photo fails to
                // load.
                Glide.with(it)
                    .load(userDetails.photo)
                    .placeholder(R.drawable.ic_account_avatar_placeholder)
                    .error(R.drawable.ic_account_avatar_placeholder)
                    .into(binding.ivUserProfilePhoto)
            }

            binding.etEmail.setText(userDetails.email)

        })

        model.updatedUser.observe(viewLifecycleOwner, { user ->
            runWithActivity {
                // A successful update shows a toast, hands the new name back to the calling
                // screen, and closes the host activity.
                Toast.makeText(
                    it, R.string.account_modified_success,
                    Toast.LENGTH_SHORT
                ).show()
                // pass the updated user's name back to the caller, then close the screen
                it.setResult(
                    FragmentAccount.EDIT_ACCOUNT_RESULT,
                    Intent().putExtra(FragmentAccount.EDIT_ACCOUNT_DATA_KEY, user.name)
                )
                it.finish()
            }

        })

        model.validationError.observe(viewLifecycleOwner, { error ->
            clearErrors()
            // error.first is the view id of a TextInputLayout and error.second is its message.
            // Clearing all errors first means at most one field shows an error. If no view has
            // that id, nothing is shown.
            val textInputLayout = binding.root.findViewById<TextInputLayout>(error.first)
            textInputLayout?.error = error.second
        }
        )
    }

    private fun requestStoragePermission() {
        requestPermission.launch(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun showImagePickerDialog() {
        DialogAccountImagePicker().apply {
            this.setOnCameraClickFn {
                // The permission is requested on every camera click, and openCamera runs only from
                // the grant callback.
                requestCameraPermissionResult.launch(
                    Manifest.permission.CAMERA
                )
            }
            this.setOnGalleryClickFn { openGallery() }
        }.show(parentFragmentManager)
    }

    private fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens if no installed app can handle ACTION_IMAGE_CAPTURE.
        runWithContext { ctx ->
            if (cameraIntent.resolveActivity(ctx.packageManager) != null) {
                // Create the File where the photo should go
                val photoFile: File? = createTempImageFile(ctx)

                // Continue only if the File was successfully created
                photoFile?.also {
                    // The URI is kept in a field because the camera result callback reads it
                    // later.
                    photoCameraUri = getUriForFileUsingFileProvider(ctx, it)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoCameraUri)

                    if (cameraIntent.resolveActivity(ctx.packageManager) != null) {

                        cameraResult.launch(cameraIntent)
                    }
                }

            }
        }
    }

    private fun openGallery() {
        val getIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // This flag grants the receiving app read access to URIs carried by the intent.
        getIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        try {
            // launch throws ActivityNotFoundException when no app handles ACTION_PICK. The
            // exception is caught here, so the click just has no effect.
            galleryResult.launch(getIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCroppedImageResult(uri: Uri) {

        // coerceAtLeast keeps the decode size from dropping below this dimension. For example, if
        // the image view has not been measured and its width is 0 while requiredSize is 120, then
        // 120 is requested.
        val requiredSize = resources.getDimensionPixelSize(R.dimen.avatar_account_initial_size)
        runWithContext { ctx ->
            uri.getAsyncBitmapFromUri(
                ctx,
                binding.ivUserProfilePhoto.width.coerceAtLeast(requiredSize),
                binding.ivUserProfilePhoto.height.coerceAtLeast(requiredSize)
            ) { bitmap ->
                if (bitmap != null) {
                    // The view model receives the decoded bitmap. When decoding fails, the user
                    // sees an error toast instead.
                    model.updateUserAvatar(bitmap)
                } else {
                    toast(R.string.message_userDetails_error)
                }

            }
        }
    }


    /**
     * Both camera and gallery images pass through the crop activity, and its output arrives in
     * croppedImageUriResult.
     */
    private fun startCropImageScreen(uri: Uri) {
        runWithContext { ctx ->
            val intent = AccountCropAvatarActivity.getStartIntent(ctx, uri)
            croppedImageUriResult.launch(intent)
        }
    }

    /**
     * Only these three layouts are reset. These are the fields that validationError is expected to
     * target.
     */
    private fun clearErrors() {
        binding.tilFullName.error = null
        binding.tilAliass.error = null
        binding.tilBirthday.error = null
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The date is formatted with the yyyy-MM-dd pattern, which the birthday click handler
        // parses back when the dialog is opened again.
        binding.etBirthday.setText(parseYearMonthDayAsString("yyyy-MM-dd", year, month, dayOfMonth))
    }

    companion object {
        /**
         * The layout resource is exposed to callers, while the fragment itself inflates through
         * view binding.
         */
        val layout = R.layout.fragment_account_edit

        fun newInstance() = FragmentAccountEdit()
    }

}
