/*
 * Runs the search screen: typed text is debounced, filtered by length and passed to
 * SearchVM.search, and the list the view model emits on searchDataFlow is shown in a RecyclerView
 * that hides itself when the list is empty. Tapping a suggestion writes it into the field, saves
 * it to history and opens its deep link, a long press offers to delete it, and the keyboard search
 * action turns the typed text into a suggestion. When a remote config flag is on, extra buttons
 * pick a gallery image for a product listing or open the camera screen. The binding exists only
 * from onCreateView to onDestroyView, where the text listener is also disposed.
 */
package ro.calmero.android.cleancode.search.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.extensions.debounceTextChangedListener
import ro.calmero.android.cleancode._common.extensions.showIme
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.cleancode.search.presentation.SearchVM
import ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder.SearchSuggestionBF
import ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder.SearchVH
import ro.calmero.android.cleancode.search.presentation.view.adapter.viewholder.SuggestionListenerType
import ro.calmero.android.cleancode.search.presentation.view.dialog.DeleteSearchSuggestionDialog
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs
import ro.calmero.android.cleancode.search.visual_search.presentation.ActivityVisualSearchTakePicture
import ro.calmero.android.databinding.FragmentSearchBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone

class FragmentSearch : EmagFragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    internal val binding get() = checkNotNull(_binding)
    private val remoteConfigAdapter: RemoteConfigAdapter by lazy { RemoteConfigInjection.provideRemoteConfigAdapter() }
    /**
     * Parsed from the fragment arguments on first access, so it must not be read before the
     * arguments are set.
     */
    val args: SearchArgs by lazy { SearchArgs.fromBundle(arguments) }

    override var screenName: ScreenName? = ScreenName.Search

    /**
     * Built lazily on first use, after the fragment is attached, so `activity` is available here
     * and networkErrorsCallback resolves to the host activity.
     */
    private val errorHandler by lazy { DefaultErrorHandler(
        checkNotificationsDelegate = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                // not necessary to show in this screen
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                // Critical notifications are passed on to the host activity, unlike the ordinary
                // ones above.
                runWithActivity { it.checkForCriticalNotifications(response) }
            }
        },
        networkErrorsDelegate = activity as? NetworkErrorsCallback
    ) }

    /**
     * Koin builds the view model with errorHandler as its parameter, so the first use of viewModel
     * also creates errorHandler.
     */
    internal val viewModel: SearchVM by viewModel { parametersOf(errorHandler) }

    private var textListenerDisposable: Disposable? = null

    /**
     * Set in setupView from the "keyCampaignLabel" argument, with a missing value turned into an
     * empty string, so it is non-null once the view is set up.
     */
    private var sourceLink: String? = null

    private val onSearchSuggestionItemClickFn =
        { suggestion: SearchSuggestionItem?, type: SuggestionListenerType, position: Int ->
            when (type) {
                SuggestionListenerType.Click -> {
                    suggestion?.let {
                        viewModel.updateCurrentQuery(it.value)
                        updateQuery(it.value)
                    }
                    // Runs even when suggestion is null, but openListing then does nothing.
                    openListing(suggestion, position)
                }
                SuggestionListenerType.LongClick -> {
                    showDeleteSuggestionDialog(suggestion, position)
                }
            }
        }

    /**
     * Searches the raw placeholder text at once, bypassing the debounce and the length check in
     * format.
     */
    private val onSearchPlaceholderClickFn = { q: String ->
        updateQuery(q)
        viewModel.search(q)
    }

    private val searchAdapter = LiveAdapter<SearchSuggestionItem>()
        .withDelegator(SearchVH.Delegator(onSearchPlaceholderClickFn, onSearchSuggestionItemClickFn))
        .withDelegator(SearchSuggestionBF.Delegator(onSearchPlaceholderClickFn, onSearchSuggestionItemClickFn))

    private val onGalleryImageSelected = { uri: Uri ->
        openListingWithImageUri(uri)
    }

    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
        uri?.let {
            try {
                // If the grant is refused, the SecurityException skips onGalleryImageSelected, so
                // no listing opens and the trace is only printed.
                context?.contentResolver?.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                onGalleryImageSelected(it)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    private val pickLegacyMedia =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageUri = result.data?.data
                imageUri?.let { uri ->
                    onGalleryImageSelected(uri)
                }
            }
        }

    // system photo picker on API 30+, ACTION_PICK on older versions
    private fun pickMedia() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            pickMedia.launch(PickVisualMediaRequest(ImageOnly))
        } else {
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            pickIntent.type = "image/*"
            pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            pickLegacyMedia.launch(pickIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs only while the fragment is at least STARTED, which falls inside the
        // view's lifetime, so binding is set whenever a list arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.searchDataFlow.collect { list ->
                        binding.rvSearch.visibility = when (list.isEmpty()) {
                            true -> View.GONE
                            false -> View.VISIBLE
                        }
                        searchAdapter.submitList(list)
                    }
                }
            }
        }
    }

    override fun setupView(view: View) {
        super.setupView(view)
        sourceLink = arguments?.getString("keyCampaignLabel").orEmpty()
        initQueryFocusOptions()
        // the query that opened the screen (LoadingActivity's search intent, which hands no referer) is
        // searched as if typed; the app's own screens hand their tracking source and a referer
        if (args.referer == null) args.source?.let { updateQuery(it) }
        initVisualSearchView()
        binding.rvSearch.adapter = searchAdapter
        // Stops the RecyclerView from saving and restoring its own state, so a recreated view
        // starts from the newly emitted list.
        binding.rvSearch.isSaveEnabled = false
    }

    override fun setListeners() {
        binding.ivSearchBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.ivSearchClear.setOnClickListener {
            clearQuery()
        }
    }

    /**
     * Returns the query only when it is longer than limit and not blank. With limit 2, "ab" gives
     * null, "abc" passes and "   " gives null because trimming empties it. With limit 1, "ab"
     * passes.
     */
    private fun format(query: String, limit: Int = 2): String? {
        return when {
            (query.length > limit && query.trim().isNotEmpty()) -> query
            else -> null
        }
    }

    private fun initQueryFocusOptions() {
        with(binding.etSearchQuery) {
            // Posted so that focus and the keyboard are requested after the view is laid out and
            // attached.
            post {
                this.requestFocus()
                showIme()
            }
            // Kept so that onDestroyView can dispose it. Each debounced change toggles the clear
            // button and searches, and text of two characters or fewer searches with null.
            textListenerDisposable = this.debounceTextChangedListener { s ->
                binding.ivSearchClear.visibility = when (s.isNotEmpty()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                viewModel.search(format(s))
            }

            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // The keyboard action accepts two-character queries, which the live search
                        // skips. Blank text opens nothing, but the action is still reported as
                        // handled.
                        format(v.text.toString(), 1)?.let { q ->
                            openListing(suggestion = SearchSuggestionItem.create(q))
                        }
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    private fun clearQuery() {
        binding.etSearchQuery.setText("")
    }

    /**
     * Clearing and then appending, instead of setting the text directly, leaves the cursor after
     * the inserted query.
     */
    private fun updateQuery(query: String) {
        with(binding.etSearchQuery) {
            setText("")
            append(query)
        }
    }

    private fun initVisualSearchView() {
        // The visual search buttons are shown only when the "is_visual_search_enabled" remote flag
        // is true. Their click listeners are attached either way.
        binding.layoutVisualSearchButtons.visibility =
            if (remoteConfigAdapter.getBoolean("is_visual_search_enabled"))
                View.VISIBLE
            else
                View.GONE
        binding.btnSelectPhoto.setOnClickListener {
            TrackingManager.trackCameraIcon(VisualSearchZone.KEYBOARD_GALLERY, args.referer)
            pickMedia()
        }
        binding.btnOpenCamera.setOnClickListener {
            TrackingManager.trackCameraIcon(VisualSearchZone.KEYBOARD_CAMERA, args.referer)
            // The camera screen gets only the referer; the photo it takes is not handled here.
            startActivity(
                ActivityVisualSearchTakePicture.getStartIntent(
                    requireActivity(),
                    VisualSearchArgs(
                        referer = args.referer
                    )
                )
            )
        }
    }

    private fun openListingWithImageUri(uri: Uri) {
        runWithContext { context ->
            // only the referer and the image uri are set
            val bundle = ProductListingArgs(
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                args.referer,
                null, null, null,
                uri
            ).toBundle()

            // Opens the listing through the bottom navigator with the image URI in its arguments,
            // instead of going through a deep link.
            findBottomNavigator().navigateUsing(
                ctx = context,
                destination = BottomDestination.ProductListing,
                args = bundle
            )
        }
    }

    private fun openListing(
        suggestion: SearchSuggestionItem? = null,
        position: Int? = null
    ) {
        runWithContext { c ->
            val referer = suggestion?.getReferer() ?: sourceLink

            suggestion?.let {
                // Saving to history and tracking happen before the deep link check, so a
                // suggestion without an encoded deep link is still recorded but opens nothing.
                viewModel.saveDeleteSuggestion(it, shouldSave = true)
                TrackingManager.trackSearchWithQueryString(c, it.value, it.category)

                // For example, a history suggestion at position 3 with ref "abc" gets the label
                // "search_history_3_abc". The keyboard search passes no position, so it always
                // uses ref.
                val campaignLabel = when (position) {
                    null -> suggestion.ref // deep link without history label
                    else -> when (suggestion.dataSourceType) {
                        DataSourceResponse.DataSourceType.LOCAL -> "search_history_${position}_${suggestion.ref}" // search result from history with label
                        else -> suggestion.ref
                    }
                }

                it.getEncodedDeeplink()?.let { encode ->
                    DeepLinkHandler.open(
                        c,
                        encode,
                        false,
                        null,
                        null,
                        referer,
                        campaignLabel,
                        false
                    )
                }
            }
        }
    }

    private fun showDeleteSuggestionDialog(suggestion: SearchSuggestionItem?, position: Int) {
        // Deleting calls the same view model method as saving, with shouldSave set to false;
        // nothing happens for a null suggestion.
        DeleteSearchSuggestionDialog()
            .apply { onDeleteClickFn = { suggestion?.let { s -> viewModel.saveDeleteSuggestion(s, shouldSave = false) } } }
            .show(parentFragmentManager)
    }

    override fun onDestroyView() {
        // Detaching the adapter first lets the RecyclerView release it, because the adapter is a
        // field that outlives the view.
        binding.rvSearch.adapter = null
        _binding = null
        // Disposed after the binding is cleared. Any debounced callback still queued would then
        // read a null binding.
        textListenerDisposable?.dispose()
        super.onDestroyView()
    }
}
