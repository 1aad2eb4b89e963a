package ro.calmero.android.cleancode._common.extensions

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.holders.Image
import ro.calmero.android.holders.ImageGallery

/**
 * Read once on first use; later changes to the remote config value are not picked up in this
 * process.
 */
private val imageGalleryUrlPrefix by lazy {
    RemoteConfigInjection.provideRemoteConfigAdapter().getString("static_url")
}

/**
 * Смотрим на ссылку изображения, если она начинается с http, значит она валидная, иначе, это ссылка на статичном сервере изображений
 */
val Image.normalizedUrl: String?
    get() = url?.let { if (it.startsWith("http")) it else imageGalleryUrlPrefix + it }

/**
 * Mutates the gallery on first read, so repeated reads never add the prefix twice.
 */
val ImageGallery.original: String
    get() {
        if (!_original.startsWith("http")) {
            _original = imageGalleryUrlPrefix + _original
        }
        return _original
    }

@JvmName("originalOf")
fun ImageGallery.getOriginal(): String = original

@JvmName("originalOfGallery")
fun getOriginal(image: ImageGallery): String = image.original

@JvmName("normalizedUrlOf")
fun Image.getNormalizedUrl(): String? = normalizedUrl
