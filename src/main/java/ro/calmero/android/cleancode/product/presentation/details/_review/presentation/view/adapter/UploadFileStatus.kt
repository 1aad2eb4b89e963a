/*
 * Lists the states a file upload can be in: completed, in progress, failed, edit or unknown.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.adapter

enum class UploadFileStatus {
    UPLOAD_COMPLETED,
    UPLOAD_IN_PROGRESS,
    UPLOAD_ERROR,
    UPLOAD_EDIT,
    UPLOAD_UNKNOWN
}
