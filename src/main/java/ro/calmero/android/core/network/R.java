package ro.calmero.android.core.network;

public final class R {
    private R() {
    }
}
