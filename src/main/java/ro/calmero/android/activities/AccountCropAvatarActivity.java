package ro.calmero.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.InputStream;

import ro.calmero.android.R;
import ro.calmero.android.cleancode._common.utils.FileUtilsKt;
import ro.calmero.android.x_base.BaseSaveToolbarActivity;

/**
 * Crops the picked avatar picture. Saving writes the cropped part to a new image file and returns
 * its uri as the result data with RESULT_OK; a picture that can't be read or cropped returns
 * nothing.
 */
public class AccountCropAvatarActivity extends BaseSaveToolbarActivity {

    private static final String KEY_IMAGE_URI = "image_uri";

    private CropImageView cropImageView;

    public static Intent getStartIntent(Context context, Uri imageUri) {
        return new Intent(context, AccountCropAvatarActivity.class).putExtra(KEY_IMAGE_URI, imageUri);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account_crop_avatar;
    }

    @Override
    protected void linkUI() {
        super.linkUI();
        cropImageView = findViewById(R.id.iv_image_to_crop);
        // The avatar is shown as a circle, so the frame is a square with the circle drawn in it.
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE_SQUARE);
    }

    @Override
    protected void setData() {
        super.setData();
        Uri imageUri = getIntent().getParcelableExtra(KEY_IMAGE_URI);
        if (imageUri == null) {
            finish();
            return;
        }
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                finish();
                return;
            }
            cropImageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onSaveMenuItemAction() {
        Bitmap croppedBitmap = cropImageView.getCroppedBitmap();
        Uri croppedImageUri = croppedBitmap != null ? FileUtilsKt.saveBitmapAndGetUri(this, croppedBitmap) : null;
        if (croppedImageUri != null) {
            setResult(Activity.RESULT_OK, new Intent().setData(croppedImageUri));
        }
        finish();
    }
}
