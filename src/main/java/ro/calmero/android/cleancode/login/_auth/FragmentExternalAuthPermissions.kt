/*
 * Shows a bottom sheet that asks the user to grant an external client's permission scopes in up to
 * two steps: mandatory scopes first, then optional ones. newInstance packs the permission info and
 * user into the fragment arguments, which are read lazily on first use. onViewCreated picks the
 * starting step, and each step's buttons report to a Listener taken from the host context, then
 * dismiss the sheet. The view binding exists only between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.login._auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.fragment.app.FragmentManager
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.databinding.FragmentExternalAuthPermissionsBinding
import ro.calmero.android.holders.User
import ro.calmero.android.utils.setTermsAndConditionsLabelForExternalAuth

class FragmentExternalAuthPermissions : BottomSheetDialogFragment() {

    private var _binding: FragmentExternalAuthPermissionsBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * touch it while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Non-null only while attached and only when the host context implements Listener; otherwise
     * the buttons just dismiss without reporting anything.
     */
    private var listener: Listener? = null

    interface Listener {

        fun onCancel()

        /**
         * optionalScopeNames stays empty when no optional step was shown or the user declined it.
         */
        fun onAuthorizationConfirmed(
            user: User,
            optionalScopeNames: List<String> = emptyList()
        )
    }

    /**
     * When this is null, onViewCreated makes no section visible and the sheet stays blank.
     */
    private val permissionInfo: ExternalAuthPermissionInfo? by lazy {
        arguments?.getParcelable(keyPermissionInfo)
    }

    /**
     * Reads the argument on first access; the cast throws if the arguments or the user entry are
     * missing, so the fragment must be built through newInstance.
     */
    private val user: User by lazy {
        arguments?.getSerializable(keyUser) as User
    }

    companion object {

        private const val keyPermissionInfo = "keyPermissionInfo"
        private const val keyUser = "keyUser"

        /**
         * Passes the data through the arguments Bundle, so it survives the fragment being
         * recreated by the FragmentManager.
         */
        fun newInstance(
            permissionInfo: ExternalAuthPermissionInfo,
            user: User
        ): FragmentExternalAuthPermissions {
            val fragment = FragmentExternalAuthPermissions()
            val args = Bundle()
            args.putParcelable(keyPermissionInfo, permissionInfo)
            args.putSerializable(keyUser, user)
            fragment.arguments = args

            return fragment
        }
    }

    init {
        // Back presses and taps outside the sheet don't close it, so the buttons are the only way
        // out.
        isCancelable = false
    }

    /**
     * super.show commits a fragment transaction, which throws IllegalStateException after the host
     * has saved its state; the exception is swallowed instead of crashing the host.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Ignored: the dialog is simply not shown when the transaction can't be committed
        }
    }

    override fun onAttach(context: Context) {
        // The safe cast yields null rather than throwing when the host doesn't implement Listener.
        listener = context as? Listener

        super.onAttach(context)
    }

    override fun onDetach() {
        listener = null

        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded instead of at peek height; the cast relies on
        // BottomSheetDialogFragment creating a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.RoundedTopBottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentExternalAuthPermissionsBinding.inflate(inflater, container, false).let { binding ->
        _binding = binding
        binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The mandatory step wins when it has scopes; for example, no mandatory scopes and one
        // optional scope opens the optional step directly, and two empty lists show nothing.
        permissionInfo?.let { authPermissionInfo ->
            val hasMandatoryScope = authPermissionInfo.mandatoryScopes.isNotEmpty()
            val hasOptionalScope = authPermissionInfo.optionalScopes.isNotEmpty()

            when {
                hasMandatoryScope -> {
                    val inflater = LayoutInflater.from(context)

                    setupMandatoryScopesView(authPermissionInfo, inflater)
                }

                hasOptionalScope -> {
                    val inflater = LayoutInflater.from(context)

                    setupOptionalScopesView(authPermissionInfo, inflater)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference so the destroyed view hierarchy isn't kept alive by the fragment.
        _binding = null
    }

    private fun setupMandatoryScopesView(
        authPermissionInfo: ExternalAuthPermissionInfo,
        inflater: LayoutInflater
    ) {
        // Decides whether Confirm moves on to the optional step or finishes the flow.
        val hasNextStep = authPermissionInfo.optionalScopes.isNotEmpty()

        binding.mandatoryScopes.apply {
            root.visibility = View.VISIBLE

            Glide.with(ivLogo.context).load(authPermissionInfo.logoUrl).into(ivLogo)
            tvName.text = authPermissionInfo.title

            // With a next step, the mandatory section is hidden and the optional section is set up
            // in the same sheet, without dismissing.
            btnConfirm.setOnClickListener {
                if (hasNextStep) {
                    root.visibility = View.GONE
                    setupOptionalScopesView(authPermissionInfo, inflater)
                } else {
                    listener?.onAuthorizationConfirmed(user)

                    dismiss()
                }
            }

            // Only this button reports onCancel; every other exit reports a confirmation.
            btnCancel.setOnClickListener {
                listener?.onCancel()
                dismiss()
            }

            // Adds one description row per mandatory scope; inflating with attachToRoot false
            // gives the row this layout's params before addView attaches it.
            llScopes.apply {
                authPermissionInfo.mandatoryScopes.forEach { scope ->
                    val view = inflater.inflate(
                        R.layout.item_auth_scopes_description,
                        this,
                        false
                    )

                    view.findViewById<TextView>(R.id.tvScopes).apply {
                        text = scope.label
                    }

                    addView(view)
                }
            }

            // The heading and list of already granted scopes appear only when there is at least
            // one such scope.
            if (authPermissionInfo.existingScopes.isNotEmpty()) {
                llExistingScopes.apply {
                    authPermissionInfo.existingScopes.forEach { scope ->
                        val view = inflater.inflate(
                            R.layout.item_auth_scopes_description,
                            llExistingScopes,
                            false
                        )

                        view.findViewById<TextView>(R.id.tvScopes).apply {
                            text = scope.label
                        }

                        addView(view)
                    }
                }

                tvExistingScopes.show()
                llExistingScopes.show()
            } else {
                tvExistingScopes.hide()
                llExistingScopes.hide()
            }

            tvTermsAndConditions.apply {
                setTermsAndConditionsLabelForExternalAuth(
                    view = tvTermsAndConditions,
                    termsAndConditionsUrl = authPermissionInfo.termsAndConditionsUrl,
                    gdprUrl = authPermissionInfo.gdprUrl,
                    authClientName = authPermissionInfo.title
                )
            }

            // With a null email the text ends with the label followed by a trailing space.
            tvUserEmail.text = "${resources.getString(R.string.auth_logged_in_as)} ${user.email ?: ""}"
        }
    }

    private fun setupOptionalScopesView(
        authPermissionInfo: ExternalAuthPermissionInfo,
        inflater: LayoutInflater
    ) {
        binding.optionalScopes.apply {
            root.visibility = View.VISIBLE

            // This may be null, in which case the logo loads from a null model and the name and
            // description texts are null.
            val optionalScope = authPermissionInfo.optionalScopesRes

            Glide.with(ivLogo.context).load(optionalScope?.logoUrl).into(ivLogo)
            tvName.text = optionalScope?.title
            tvDescription.text = optionalScope?.description

            btnConfirm.setOnClickListener {
                // Both buttons of this step close the sheet after reporting.
                listener?.onAuthorizationConfirmed(
                    user = user,
                    optionalScopeNames = authPermissionInfo.optionalScopes.mapNotNull { scope -> scope.name }
                )

                dismiss()
            }

            btnCancel.setOnClickListener {
                // Declining optional scopes still confirms the authorization, just with no
                // optional scope names.
                listener?.onAuthorizationConfirmed(user)

                dismiss()
            }

            llScopesOptional.apply {
                // Lists every optional scope the same way the mandatory rows are built.
                authPermissionInfo.optionalScopes.forEach { scope ->
                    val view = inflater.inflate(
                        R.layout.item_auth_scopes_description,
                        this,
                        false
                    )

                    view.findViewById<TextView>(R.id.tvScopes).apply {
                        text = scope.label
                    }
                    addView(view)
                }
            }

            // Uses the same terms and privacy label as the mandatory step, named after the
            // client's title.
            tvTermsAndConditions.apply {
                setTermsAndConditionsLabelForExternalAuth(
                    view = tvTermsAndConditions,
                    termsAndConditionsUrl = authPermissionInfo.termsAndConditionsUrl,
                    gdprUrl = authPermissionInfo.gdprUrl,
                    authClientName = authPermissionInfo.title
                )
            }
        }
    }
}
