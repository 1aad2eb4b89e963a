/*
 * Renders a carousel message entry as a horizontally paged row of cards, with a row of clickable
 * indicator dots beneath. CarouselEntry reads the chosen option id from the reply and opens the
 * pager on the card holding it. Each page goes to CarouselCardItem, which stacks CarouselImage
 * over CarouselTextColumn. One PagerState is shared by the pager and IndicatorDots: the pager
 * moves the current page, and the dots read it to pick their color and launch animated scrolls in
 * the entry's remembered coroutine scope. A non-null reply highlights the matching card and
 * disables the button on every card.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

import kotlin.math.absoluteValue

/**
 * Entry to show the carousel layout.
 */
@Composable
fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: ChoicesFormat.CarouselFormat,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
    dotsActiveColor: Color = MaterialTheme.getBranding().carousel.carouselProgressIndicatorActive,
    dotsInActiveColor: Color = MaterialTheme.getBranding().carousel.carouselProgressIndicatorInActive,
    dotsSize: Dp = 11.dp,
) {
    // Each item becomes one page and one dot. With an empty list the pager has no pages and no
    // dots are drawn, and initialPage is still 0 because indexOfFirst returns -1 and is coerced
    // up.
    val optionItems = carousel.items

    // get the selected option
    val selectedOptionId = (
        reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat
        )?.selectedOptions?.firstOrNull()?.optionId

    // Tied to this composition and passed to IndicatorDots, because animateScrollToPage suspends
    // and dot clicks run outside composition. The scope is cancelled when the entry leaves
    // composition, which also stops a running scroll animation.
    val coroutineScope = rememberCoroutineScope()

    // The state is created once, so initialPage is read only on first composition. A reply that
    // arrives while the entry is shown changes the card highlight but does not move the pager.
    // pageCount is a lambda, so it reads the current list size.
    val pagerState = rememberPagerState(
        initialPage = if (selectedOptionId != null) {
            // Opens on the card that holds the chosen option. This looks at every interaction
            // item, not just the first, and falls back to the first card when no card matches.
            optionItems.indexOfFirst { option -> option.interactionItems.any { selectedOptionId == it.optionId } }
                .coerceAtLeast(0)
        } else {
            // Without a reply, the pager opens on the first card.
            0
        },
        pageCount = { optionItems.size },
    )

    // The fixed 256dp width bounds the pager. The caller's modifier is not used here. It is passed
    // down and reused on the row, pager, page boxes, card contents and dots, so anything it adds
    // is applied again at each of those levels.
    Column(
        modifier = Modifier.width(SMIDimens.Size.dp256),
    ) {
        // The pager takes the whole row width through weight(1F).
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1F)
                    .semantics {
                        // An assertive live region makes accessibility services announce page
                        // content as it changes, rather than waiting for the user to move focus to
                        // it.
                        liveRegion = LiveRegionMode.Assertive
                        // Groups the pages so accessibility traversal finishes this pager before
                        // moving on to the dots below.
                        isTraversalGroup = true
                    },

            ) { pageNumber ->
                // Calculate the absolute offset for the current page from the
                // scroll position. We use the absolute value which allows us to mirror
                // any effects for both directions
                val pageOffset =
                    (
                        (pagerState.currentPage - pageNumber) + pagerState
                            .currentPageOffsetFraction
                        ).absoluteValue

                // 1 for the page at the snap position, 0 for a neighbour one full page away, and
                // negative for pages further off.
                val pageVisibleFraction = 1f - pageOffset
                // Worked values: offset 0 gives 1.0, offset 0.5 gives 0.875, offset 1 gives 0.75
                // and offset 2 gives 0.5. The same value drives the alpha below, and coerceIn
                // keeps that argument inside 0..1.
                val scale = (0.75f + pageVisibleFraction * 0.25f)
                // The graphicsLayer scale only changes drawing, not layout, so every page keeps
                // its measured size while it shrinks visually. The 16dp clip matches the card's
                // corner radius.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(
                            alpha = scale.coerceIn(0f, 1f),
                        )
                        .clip(
                            RoundedCornerShape(SMIDimens.Radius.dp16),
                        ),
                ) {
                    // The image is matched by the card's interaction items. It is null when no
                    // image asset is found, and the card then shows the placeholder icon.
                    CarouselCardItem(
                        imageCornerRadius = SMIDimens.Radius.dp16,
                        modifier = modifier,
                        image = carousel.findImageByInteractionItem(optionItems[pageNumber]),
                        item = optionItems[pageNumber],
                        onSelection = onSelection,
                        reply = reply,
                    )
                }
            }
        }
        // dots indicator
        IndicatorDots(
            modifier = modifier,
            optionItems = optionItems,
            pagerState = pagerState,
            dotsActiveColor = dotsActiveColor,
            dotsInActiveColor = dotsInActiveColor,
            dotsSize = dotsSize,
            coroutineScope = coroutineScope,
        )
    }
}

/**
 * Draws one fixed-size card for a carousel item. It works out the selection on its own from the
 * same reply, then delegates the image area and the text area to the two composables below.
 */
@Composable
private fun CarouselCardItem(
    imageCornerRadius: Dp,
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    item: TitleItem.TitleItemWithInteractions,
    onSelection: (OptionItem) -> Unit,
    reply: Message?,
) {
    // Only the first selected option counts. If the reply content is any other format, this is
    // null and no card is highlighted.
    val selectedOptionId = (
        reply?.content as? ChoicesResponseFormat
            .ChoicesResponseSelectionsFormat
        )?.selectedOptions?.firstOrNull()?.optionId

    // the card is selected when any of its options was chosen in the reply
    val isSelected = item.interactionItems.any { selectedOptionId == it.optionId }

    // Padding comes before border in the chain, so the highlight border is drawn 8dp inside the
    // 240x350 slot, around a 224x334 area. The card content is inset by the same amount.
    ElevatedCard(
        modifier = Modifier
            .width(SMIDimens.Size.dp240)
            .height(SMIDimens.Size.dp350)
            .padding(SMIDimens.Padding.dp8)
            .border(
                width = if (isSelected) {
                    // A 3dp stroke marks the selected card.
                    SMIDimens.Stroke.dp3
                } else {
                    // Unselected cards keep the border modifier but with zero width and a
                    // transparent color, so nothing is drawn. Both states use the same modifier
                    // chain.
                    SMIDimens.zero
                },
                color = if (isSelected) {
                    MaterialTheme.getBranding().carousel.carouselSelectedHighlight
                } else {
                    Color.Transparent
                },
                shape = RoundedCornerShape(imageCornerRadius),
            ),
        shape = RoundedCornerShape(imageCornerRadius),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.getBranding().carousel.carouselBackground,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = SMIDimens.Elevation.default,
        ),
    ) {
        // The image takes 60% of the card's content height. The text column that follows fills
        // whatever is left.
        CarouselImage(
            modifier = modifier,
            image = image,
            isSelected = isSelected,
        )

        CarouselTextColumn(
            item = item,
            modifier = modifier,
            onSelection = onSelection,
            reply = reply,
        )
    }
}

/**
 * Draws one dot per card and scrolls the shared pager when a dot is tapped. The whole row is
 * merged into one accessibility node whose description comes from the current position and the
 * card count.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    optionItems: List<TitleItem.TitleItemWithInteractions>,
    pagerState: PagerState,
    dotsActiveColor: Color,
    dotsInActiveColor: Color,
    dotsSize: Dp,
    coroutineScope: CoroutineScope,
) {
    // currentPage is zero-based, so adding one gives the user-facing number. For example, page 0
    // of 3 cards is passed as 1 and 3.
    val indicatorDescription = stringResource(
        R.string.smi_carousel_indicator_accessibility,
        pagerState.currentPage + 1,
        optionItems.size,
    )
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(
                mergeDescendants = true,
            ) {
                contentDescription = indicatorDescription
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Dots are drawn in item order, so dot index matches page index.
        repeat(optionItems.size) { index ->
            val color = if (pagerState.currentPage == index) {
                // currentPage switches to the page nearest the snap position, so the active dot
                // changes about halfway through a swipe, not when the swipe ends.
                dotsActiveColor
            } else {
                dotsInActiveColor
            }
            val dotDescription = stringResource(
                R.string.smi_carousel_indicator_dot_accessibility,
                index + 1,
                optionItems.size,
            )
            // The 2dp padding sits outside the circle, so a default 11dp dot takes 15dp of width.
            // The clip comes before background and clickable, which keeps both the fill and the
            // touch ripple circular.
            Box(
                modifier = modifier
                    .padding(SMIDimens.Padding.dp2)
                    .clip(CircleShape)
                    .size(dotsSize)
                    .background(color)
                    .clickable(
                        onClick = {
                            coroutineScope.launch {
                                // This runs in the coroutine scope passed in from CarouselEntry. A
                                // tap on the dot of the current page animates to the page it is
                                // already on.
                                pagerState.animateScrollToPage(
                                    page = index,
                                )
                            }
                        },
                    )
                    .semantics {
                        // Each dot is described by its one-based position among all cards. The
                        // parent row merges these into its single node.
                        contentDescription = dotDescription
                    },
            )
        }
    }
}

/**
 * Fills the top part of a card. It shows the remote image when the asset has a url, and a tinted
 * placeholder icon otherwise. When the card is selected, it overlays a check icon.
 */
@Composable
private fun CarouselImage(
    modifier: Modifier,
    image: FileAsset.ImageAsset?,
    isSelected: Boolean,
) {
    Box(
        modifier = modifier
            .background(
                MaterialTheme.getBranding().carousel.carouselImageBackground,
            )
            .fillMaxHeight(
                fraction = 0.6f,
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // The context is used only to get the image loader handed to AsyncImage.
        val context = LocalContext.current

        // The image branch runs only when both the asset and its url are non-null. Otherwise run
        // draws the placeholder.
        image?.url?.let {
            AsyncImage(
                model = it,
                contentDescription = stringResource(
                    id = R.string.smi_carousel_image_accessibility,
                ),
                imageLoader = getImageLoader(
                    context = context,
                ),
                modifier = modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) {
                    // The selected card's image is drawn at 20% opacity beneath the check icon,
                    // which the box centers on top of it.
                    0.2f
                } else {
                    1f
                },
            )
        } ?: run {
            // The placeholder is tinted with the carousel's disabled button text color, not a
            // color of its own.
            Icon(
                painter = MaterialTheme.icons.placeholderImage,
                contentDescription = stringResource(
                    id = R.string.smi_carousel_image_placeholder_accessibility,
                ),
                modifier = Modifier
                    .size(
                        size = SMIDimens.Icon.dp72,
                    ),
                tint = tintable(
                    color = MaterialTheme.getBranding().carousel.carouselButtonTextDisabled,
                    icon = MaterialTheme.icons.placeholderImage,
                ),
            )
        }
        // Declared after the image, so it is drawn above it. The box's center alignment places it
        // in the middle.
        if (isSelected) {
            // The 32dp size is applied before the 4dp padding, so the circular background is 32dp
            // and the check glyph is drawn in the inner 24dp.
            Icon(
                painter = MaterialTheme.icons.check,
                contentDescription = stringResource(
                    id = R.string.smi_carousel_selected_icon_accessibility,
                ),
                modifier = Modifier
                    .size(
                        size = SMIDimens.Icon.dp32,
                    )
                    .background(
                        color = MaterialTheme.getBranding().carousel.carouselSelectedIconBackground,
                        shape = CircleShape,
                    )
                    .padding(
                        all = SMIDimens.Padding.dp4,
                    ),
                tint = tintable(
                    color = MaterialTheme.getBranding().carousel.carouselSelectedIconForeground,
                    icon = MaterialTheme.icons.check,
                ),
            )
        }
    }
}

/**
 * Fills the card below the image. It centers the title and optional subtitle in the free space and
 * places one button at the bottom for the card's first interaction item.
 */
@Composable
private fun CarouselTextColumn(
    item: TitleItem.TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (OptionItem) -> Unit,
    reply: Message?,
) {
    // There is no bottom padding, and the arrangement is Bottom, so the button sits at the lower
    // edge of the card.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxSize()
            .padding(
                start = SMIDimens.Padding.dp8,
                end = SMIDimens.Padding.dp8,
                top = SMIDimens.Padding.dp8,
            ),
    ) {
        // The weighted column is measured after the unweighted button. It therefore takes all the
        // height the button leaves, and its texts are centered inside that space.
        Column(
            modifier = Modifier.weight(1f, true),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is cut to one line with an ellipsis so long titles cannot push the button
            // off the card.
            Text(
                text = item.titleItem.title,
                textAlign = TextAlign.Center,
                modifier = modifier.padding(bottom = SMIDimens.Padding.dp2),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )

            // With no subtitle, only the title is shown. A subtitle can use up to three lines
            // before it is ellipsized.
            item.titleItem.subTitle?.let {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                    modifier = modifier,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // single button for the option
        item.interactionItems.firstOrNull()?.let { optionItem ->
            TextButton(
                onClick = { onSelection(optionItem) },
                modifier = modifier,
                enabled = reply == null,
            ) {
                // Only the first interaction item gets a button. With an empty list there is none.
                // Later items have no control here, but they still count for the highlight and the
                // initial page. Once any reply exists, the button on every card is disabled and
                // its text turns to the disabled color, whichever card was chosen.
                Text(
                    text = optionItem.titleItem.title,
                    color = if (reply == null) {
                        MaterialTheme.getBranding().carousel.carouselButtonText
                    } else {
                        MaterialTheme.getBranding().carousel.carouselButtonTextDisabled
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarouselEntryPreview() {
    // The previews pass no reply, so no card shows as selected. The second image has no file, so
    // it shows the placeholder.
    SMITheme {
        // The preview passes fixed blue and gray dot colors instead of the branding defaults.
        CarouselEntry(
            carousel = ChoicesFormat.CarouselFormat(
                items = listOf(
                    TitleItem.TitleItemWithInteractions(
                        interactionItems = listOf(
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = "1",
                                position = 1,
                                titleItem = TitleItem(
                                    title = "Title 1",
                                    subTitle = null,
                                ),
                            ),
                        ),
                        titleItem = TitleItem(
                            title = "Title 1",
                            subTitle = null,
                        ),
                    ),
                    TitleItem.TitleItemWithInteractions(
                        interactionItems = listOf(
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = "2",
                                position = 1,
                                titleItem = TitleItem(
                                    title = "Title 2",
                                    subTitle = null,
                                ),
                            ),
                        ),
                        titleItem = TitleItem(
                            title = "Title 2",
                            subTitle = null,
                        ),
                    ),
                ),
                images = listOf(
                    FileAsset.ImageAsset.CarouselImage(id = "1"),
                    FileAsset.ImageAsset.CarouselImage(id = "2"),
                ),
            ),
            reply = null,
            onSelection = { /* no - op */ },
            dotsActiveColor = Color.Blue,
            dotsInActiveColor = Color.Gray,
            dotsSize = 11.dp,
        )
    }
}

/**
 * Identical to the first preview except that the second card has the subtitle "Description", which
 * shows the subtitle line under the title.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarouselEntryShortPreview() {
    SMITheme {
        CarouselEntry(
            carousel = ChoicesFormat.CarouselFormat(
                items = listOf(
                    TitleItem.TitleItemWithInteractions(
                        interactionItems = listOf(
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = "1",
                                position = 1,
                                titleItem = TitleItem(
                                    title = "Title 1",
                                    subTitle = null,
                                ),
                            ),
                        ),
                        titleItem = TitleItem(
                            title = "Title 1",
                            subTitle = null,
                        ),
                    ),
                    TitleItem.TitleItemWithInteractions(
                        interactionItems = listOf(
                            OptionItem.TypedOptionItem.TitleOptionItem(
                                optionId = "2",
                                position = 1,
                                titleItem = TitleItem(
                                    title = "Title 2",
                                    subTitle = null,
                                ),
                            ),
                        ),
                        titleItem = TitleItem(
                            title = "Title 2",
                            subTitle = "Description",
                        ),
                    ),
                ),
                images = listOf(
                    FileAsset.ImageAsset.CarouselImage(id = "1"),
                    FileAsset.ImageAsset.CarouselImage(id = "2"),
                ),
            ),
            reply = null,
            onSelection = { /* no - op */ },
            dotsActiveColor = Color.Blue,
            dotsInActiveColor = Color.Gray,
            dotsSize = 11.dp,
        )
    }
}
