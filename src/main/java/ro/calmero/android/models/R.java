package ro.calmero.android.models;

public final class R {
    private R() {
    }
}
