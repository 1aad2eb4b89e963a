/*
 * Callback for permission requests that reports the request code on grant, optionally with extra
 * data, or on denial. EMPTY_PERMISSION_CALLBACK ignores all three events and can stand in where no
 * reaction is needed.
 */
package ro.calmero.android.x_base;

@SuppressWarnings("unused")
public interface PermissionCallback {

    PermissionCallback EMPTY_PERMISSION_CALLBACK = new PermissionCallback() {
        @Override
        public void onPermissionGranted(int permissionCode) {

        }

        @Override
        public void onPermissionGranted(int permissionCode, Object data) {

        }

        @Override
        public void onPermissionDenied(int permissionCode) {

        }
    };

    void onPermissionGranted(final int permissionCode);

    void onPermissionGranted(final int permissionCode, final Object data);

    void onPermissionDenied(final int permissionCode);

}
