package ro.calmero.android.criteo;

public final class R {
    private R() {
    }
}
