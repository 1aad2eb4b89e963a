/*
 * Shows a form for creating a new favorite list, or for editing one when a Favorite arrives in the
 * intent extra. In edit mode, init fetches the list by id and fills the title, the default switch
 * and the public/private choice from the response, falling back to the passed Favorite if the
 * fetch fails. The save menu action reads the form into a request body and runs either the add
 * task or the update task. Each successful save sets RESULT_OK and finishes; the add path also
 * returns the created list under CREATED_NEW. The two option rows act as one exclusive choice
 * through makeSelection.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import java.io.Serializable
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideAddFavoriteListTask
import ro.calmero.android.cleancode._common.di.provideFavoriteEntityMapper
import ro.calmero.android.cleancode._common.di.provideGetFavoriteListByIdTask
import ro.calmero.android.cleancode._common.di.provideUpdateFavoriteListTask
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.showToast
import ro.calmero.android.cleancode._common.extensions.toInt
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.favorites.domain.model.request.AddFavoriteListRequestBody
import ro.calmero.android.cleancode.favorites.domain.model.response.AddFavoriteListResponse
import ro.calmero.android.cleancode.favorites.domain.usecase.AddFavoriteListsTask
import ro.calmero.android.cleancode.favorites.domain.usecase.GetFavoritesListsByIdTask
import ro.calmero.android.cleancode.favorites.domain.usecase.UpdateFavoriteListsTask
import ro.calmero.android.cleancode.favorites.presentation.model.Favorite
import ro.calmero.android.cleancode.favorites.utils.ActionableThrottleEvent
import ro.calmero.android.x_base.BaseToolbarActivity

class ActivityCreateFavoriteList : BaseToolbarActivity(), View.OnClickListener {

    /**
     * A non-null value means edit mode; it is set once in init from the intent extra, and its id
     * selects the list to fetch and update.
     */
    private var fav: Favorite? = null
    /**
     * Created in init; until then it is null, so the safe call in the save handler skips the
     * action.
     */
    private var actionableThrottleEvent: ActionableThrottleEvent? = null
    /**
     * The three tasks are obtained when the activity object is constructed, not in init.
     */
    private val addFavListTask = provideAddFavoriteListTask()
    private val getFavoritesListsByIdTask = provideGetFavoriteListByIdTask()
    private val updateFavoriteListTask = provideUpdateFavoriteListTask()

    // Views of the layout, looked up on each access
    private val radioPublic: View? get() = findViewById(R.id.radioPublic)
    private val radioPrivate: View? get() = findViewById(R.id.radioPrivate)
    private val tvFavListTitle: EditText? get() = findViewById(R.id.tvFavListTitle)
    private val swIsDefault: SwitchCompat? get() = findViewById(R.id.swIsDefault)
    /**
     * These extensions call findViewById on the receiver row, so each of the two option rows
     * resolves its own title, subtitle and radio button.
     */
    private val View.tvTitle: TextView? get() = findViewById(R.id.tvTitle)
    private val View.tvSubtitle: TextView? get() = findViewById(R.id.tvSubtitle)
    private val View.rbSelection: RadioButton? get() = findViewById(R.id.rbSelection)

    override fun getLayoutResId() = R.layout.activity_create_favorite_list

    override fun init() {
        super.init()

        // Without the extra this is null, which selects create mode with public preselected.
        fav = intent.getSerializableExtra(KEY_FAV_LIST) as Favorite?

        if (fav != null)
            // In edit mode the form is filled when the fetch succeeds; on fetch error it is filled
            // from the passed list.
            getFavoriteListById(fav!!.id)
        else
            makeSelection(true)

        setTitle(
            if (fav != null) R.string.label_editlist_title
            else R.string.label_addlist_title
        )

        actionableThrottleEvent = ActionableThrottleEvent()

        // Both rows use the same inner views, so their labels are set here instead of in the
        // layout.
        updateRadioTitles()
    }

    private fun updateRadioTitles() {
        radioPublic?.tvTitle?.setText(R.string.favorite_list_public)
        radioPublic?.tvSubtitle?.setText(R.string.favorite_list_public_for_all)
        radioPrivate?.tvTitle?.setText(R.string.favorite_list_private)
        radioPrivate?.tvSubtitle?.setText(R.string.favorite_list_private_only_me)
    }

    override fun setActions() {
        super.setActions()

        // The whole row and its radio button both route to onClick, so tapping either one changes
        // the choice.
        radioPublic?.setOnClickListener(this@ActivityCreateFavoriteList)
        radioPublic?.rbSelection?.setOnClickListener(this@ActivityCreateFavoriteList)

        radioPrivate?.setOnClickListener(this@ActivityCreateFavoriteList)
        radioPrivate?.rbSelection?.setOnClickListener(this@ActivityCreateFavoriteList)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_with_edit, menu)
        return true
    }

    /**
     * Save runs through the throttle helper; both save and home hide the keyboard first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> {
                actionableThrottleEvent?.executeAction {
                    tvFavListTitle?.hideIme()
                    addOrEditList()
                }
                return true
            }

            android.R.id.home -> {
                tvFavListTitle?.hideIme()
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Chooses between update and create based on whether a list was passed in.
     */
    private fun addOrEditList() {
        if (fav != null)
            updateFavListTask(fav!!.id)
        else
            addFavListTask()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        setSupportActionBar(toolbar)
        // Replaces the up arrow with a close icon; home handling in onOptionsItemSelected hides
        // the keyboard and goes back.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_blue_24dp)
    }

    /**
     * Matching is by reference against fresh lookups of each row and of its radio button, so a tap
     * on either element of a row picks that row.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v) {
            radioPublic, radioPublic?.rbSelection -> makeSelection(true)
            radioPrivate, radioPrivate?.rbSelection -> makeSelection(false)
        }
    }

    /**
     * Sets both buttons explicitly, so after any call exactly one of them is checked, e.g. false
     * checks private and unchecks public.
     */
    private fun makeSelection(isPublic: Boolean) {
        radioPublic?.rbSelection?.isChecked = isPublic
        radioPrivate?.rbSelection?.isChecked = !isPublic
    }

    /**
     * The response payload is safe-cast; if the cast fails or the nested data is absent, the title
     * becomes empty text.
     */
    private fun getFavoriteListById(listId: String) {
        getFavoritesListsByIdTask.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddFavoriteListResponse>>(
                onSuccess = {
                    tvFavListTitle?.setText((it.data as? AddFavoriteListResponse)?.data?.title ?: "")
                    swIsDefault?.isChecked = ((it.data as? AddFavoriteListResponse)?.data?.isDefault.normalize())

                    makeSelection(((it.data as? AddFavoriteListResponse)?.data?.isPublic.normalize()))
                },
                onError = {
                    tvFavListTitle?.setText(fav?.title)
                    swIsDefault?.isChecked = fav?.isDefault.normalize()
                    makeSelection(fav?.isPublic.normalize())
                }),
            GetFavoritesListsByIdTask.Params(listId)
        )
    }

    /**
     * On success the created list is mapped to the presentation model and returned as a
     * Serializable extra under CREATED_NEW before finishing; no error handler is passed here.
     */
    private fun addFavListTask() {
        addFavListTask.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddFavoriteListResponse>>(
                onSuccess = {
                    val returnIntent = Intent()

                    returnIntent.putExtra(
                        CREATED_NEW,
                        provideFavoriteEntityMapper().fromEntity((it.data as? AddFavoriteListResponse)?.data) as Serializable?
                    )

                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }),
            AddFavoriteListsTask.Params(getDataFromUiAsRequest())
        )
    }

    /**
     * Success returns RESULT_OK with no data; on error a toast is shown and the screen stays open
     * with the form intact.
     */
    private fun updateFavListTask(listId: String) {
        updateFavoriteListTask.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddFavoriteListResponse>>(
                onSuccess = {
                    setResult(Activity.RESULT_OK)
                    finish()
                },
                onError = {
                    showToast(R.string.updates_problem_appeared)
                }),
            UpdateFavoriteListsTask.Params(listId, getDataFromUiAsRequest())
        )
    }

    /**
     * The public flag is read only from the public row's radio button; it and the default switch
     * are sent as integers via toInt.
     */
    private fun getDataFromUiAsRequest(): AddFavoriteListRequestBody {
        return AddFavoriteListRequestBody(
            tvFavListTitle?.text.toString(),
            radioPublic?.rbSelection?.isChecked.normalize().toInt(),
            swIsDefault?.isChecked.normalize().toInt()
        )
    }

    /**
     * Callers use KEY_FAV_LIST to pass the list to edit and read CREATED_NEW from the result after
     * a create.
     */
    companion object {
        const val KEY_FAV_LIST = "fav"
        const val CREATED_NEW = "KEY_CREATED_NEW"

        /**
         * Omitting fav puts a null extra in the intent, which opens the screen in create mode.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context, fav: Favorite? = null): Intent =
            Intent(ctx, ActivityCreateFavoriteList::class.java)
                .putExtra(KEY_FAV_LIST, fav)
    }
}
