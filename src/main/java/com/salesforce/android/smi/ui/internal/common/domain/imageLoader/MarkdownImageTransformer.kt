/*
 * Turns each markdown image link into a Coil painter. The link becomes an ImageRequest loaded
 * asynchronously, and the result is wrapped in ImageData that spans the full width, aligns to the
 * start and fits the content.
 */
package com.salesforce.android.smi.ui.internal.common.domain.imageLoader

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.rememberAsyncImagePainter
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.size.Size
import com.mikepenz.markdown.model.ImageData
import com.mikepenz.markdown.model.ImageTransformer

/**
 * Uses Coil [rememberAsyncImagePainter] to load images in markdown.
 * Images are requested in their original size.
 */
internal object MarkdownImageTransformer : ImageTransformer {
    @Composable
    override fun transform(link: String): ImageData {
        val context = LocalContext.current
        // context.imageLoader is Coil's app-wide singleton loader, not the getImageLoader
        // instance, so the PDF components registered there apply here only if that singleton
        // includes them.
        val imageLoader = context.imageLoader
        val imageRequest =
            ImageRequest.Builder(context).data(link).size(Size.ORIGINAL).build()

        // The painter is kept across recompositions and loads in the background, so it may draw
        // nothing until the image arrives.
        val painter = rememberAsyncImagePainter(imageRequest, imageLoader)

        // ContentScale.Fit scales the image into the full-width bounds while keeping its aspect
        // ratio.
        return ImageData(
            painter = painter,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Fit,
        )
    }
}
