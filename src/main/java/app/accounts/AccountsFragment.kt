/*
 * Shows the accounts saved on the device as a horizontal list on the login screen. loadAccounts
 * reads the app's preference files, deletes unsaved profiles when more than one file exists, and
 * turns each saved one into a sorted SortableItem with an AccountCallback click handler. The
 * binding exists only between onCreateView and onDestroyView, and every binding!! access depends
 * on that window. onResume reloads the list, refreshes the adapter, toggles the empty and
 * non-empty views, sends a tracking tag and sets the status bar colour, which onPause restores.
 */
package app.accounts

import beneficiaire.ui.AccountsAdapter
import app.attestation.LayoutListener
import app.base.BaseScreenFragment
import app.content.ContentViewModel
import fr.ixneria.it.activity.databinding.LoginFragmentLayoutBinding
import address.detail.ActionClickListener
import app.form.SortableItem
import fr.ixneria.it.interfaces.LoginCallback
import app.ui.BaseActivity
import fr.ixneria.it.R
import fr.ixneria.it.activity.LoginActivity
import fr.ixneria.it.tools.AppUtils
import fr.ixneria.it.tools.AppUtils2
import fr.ixneria.it.tools.AttachmentUtils
import fr.ixneria.it.tools.ConnexionSuffix
import fr.ixneria.it.tools.ScreenTag
import fr.ixneria.it.tools.TagConnexion
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Random

class AccountsFragment : BaseScreenFragment() {

    /**
     * Scoped to the hosting activity through activityViewModels, so other fragments of the same
     * activity get the same instance.
     */
    val viewModel by activityViewModels<ContentViewModel>()

    private var adapter: AccountsAdapter? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Declared val and cleared and refilled in place, so the list object handed to AccountsAdapter
     * keeps the same reference across reloads.
     */
    private val accounts: ArrayList<SortableItem> = ArrayList()
    private var binding: LoginFragmentLayoutBinding? = null
    /**
     * Listener with code 0. It is attached to textView5 in onStart, while codes 1 to 4 are created
     * in onViewCreated.
     */
    private val clickListener = FragmentClickListener(this, 0)

    /**
     * Rebuilds accounts from scratch on every call, so calling it twice never leaves duplicate
     * items.
     */
    fun loadAccounts() {
        accounts.clear()

        val accountFiles = AttachmentUtils.listAppPreferenceFiles(requireActivity())
        // Pruning runs only when at least two files exist, so a lone unsaved profile file is never
        // deleted.
        if (accountFiles.size > 1) {
            val context: Context = requireContext()
            // Goes through the profile files until the first one for which the call returns false
            var ok = true
            for (prefName in accountFiles) {
                // Because && short-circuits, deleteSharedPreferencesFile is not called again once
                // any call has returned false. A saved account (nirmdp flag set) is kept.
                ok = ok && (context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
                    .getBoolean(getString(R.string.pref_nirmdp), false)
                    || AttachmentUtils.deleteSharedPreferencesFile(context, prefName))
            }
        }

        // Iterates the file list read before pruning, and the nirmdp check below decides what is
        // listed.
        for (prefName in accountFiles) {
            val prefs = requireActivity().getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val isNirmdp = prefs.getBoolean(getString(R.string.pref_nirmdp), false)
            if (!isNirmdp) continue

            val name = prefs.getString(getString(R.string.pref_nirmdp_name), null)
            val photo = prefs.getString(getString(R.string.pref_nirmdp_photo), null)
            // A missing choices entry counts as true and becomes the item's checked state.
            val choices = prefs.getBoolean(getString(R.string.pref_nirmdp_choices), true)
            val accountItem = SortableItem().apply {
                sortKey = name
                checked = choices
                id = photo
                label = prefName
            }
            val nirmdpKey = prefs.getString(getString(R.string.pref_nirmdp_key), "")
            // Always true at this point, because unsaved profiles were skipped by the continue
            // above.
            val finalIsNirmdp = isNirmdp
            accountItem.onClick = AccountCallback(this, nirmdpKey, accountItem, finalIsNirmdp)
            accounts.add(accountItem)
        }
        // The order comes entirely from SortableItem.compareTo, so accounts[0] in onResume is the
        // first item after sorting.
        accounts.sortWith { a, b -> a.compareTo(b) }
    }

    /**
     * When the fragment has no activity, the safe call makes this a no-op.
     */
    fun requestNirmdpAuth() {
        (activity as LoginActivity?)?.navigator
            ?.navigateTo(ScreenTag.AUTH_NIRMDP_TAG, null)
    }

    /**
     * Reloads the accounts itself. An empty list shows the invited-user view and hides the rest,
     * leaving the recycler INVISIBLE so it keeps its layout space. Otherwise the invited-user view
     * is GONE.
     */
    fun updateVisibility() {
        loadAccounts()
        if (accounts.isEmpty()) {
            binding!!.viewInvitedUser.visibility = View.VISIBLE
            recyclerView?.visibility = View.INVISIBLE
            binding!!.viewAddUser.visibility = View.GONE
        } else {
            binding!!.viewInvitedUser.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
            binding!!.viewAddUser.visibility = View.VISIBLE
        }
    }

    /**
     * Checks the host type early, so a wrong host fails at attach time with a message naming the
     * activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            activity as LoginCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement LoginCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the list before onViewCreated builds the adapter over it.
        loadAccounts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflater2 = LoginFragmentLayoutBinding.inflate(inflater, container, false)
        val view = inflater2.root

        binding = inflater2
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference once the view is destroyed, while the fragment
        // instance may live on.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.statusBarColor = resources.getColor(R.color.background_color)
    }

    override fun onResume() {
        super.onResume()
        loadAccounts()
        // Adapter is notified after the first reload, and updateVisibility then reloads the list
        // again.
        adapter?.notifyDataSetChanged()
        updateVisibility()

        if (accounts.isNotEmpty()) {
            // Tag choice: if the first sorted account has a non-empty photo id, the avatar tag is
            // sent, otherwise the saved-profile tag is sent. With no accounts at all, the
            // first-visit tag is sent.
            if (AppUtils.isNotEmpty(accounts[0].id)) {
                AppUtils2.trackTag(
                    TagConnexion(ConnexionSuffix.AVATAR_PERSONNALISE),
                    requireActivity()
                )
            } else {
                AppUtils2.trackTag(
                    TagConnexion(ConnexionSuffix.PROFIL_ENREGISTRE),
                    requireActivity()
                )
            }
        } else {
            AppUtils2.trackTag(TagConnexion(ConnexionSuffix.PREMIERE), requireActivity())
        }

        requireActivity().window.statusBarColor = resources.getColor(R.color.color_primary)
    }

    override fun onStart() {
        super.onStart()
        // A new LayoutListener is registered on every onStart.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(LayoutListener(7, this))
        binding!!.textView5.setOnClickListener(clickListener)
    }

    override fun onStop() {
        super.onStop()
        (activity as? BaseActivity)?.collapsingToolbar?.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Add listeners
        val backLayout = binding!!.scrollViewChild as RelativeLayout
        backLayout.setOnClickListener(FragmentClickListener(this, 1))
        // Add padding
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            backLayout.setPadding(0, AppUtils.getStatusBarHeight(activity), 0, 0)
        }

        // Other listeners
        binding!!.viewInvitedUser.setOnClickListener(FragmentClickListener(this, 2))
        binding!!.viewAddUser.setOnClickListener(FragmentClickListener(this, 3))
        updateVisibility()

        binding!!.infosVersion.setOnClickListener(FragmentClickListener(this, 4))
        binding!!.btnConditionsConfidentialite.setOnClickListener(ActionClickListener(3))
        // Set banner
        val logos = activity!!.resources.obtainTypedArray(R.array.banners)
        // nextInt(length) returns 0 to length-1, so with 4 banners an index 0 to 3 is picked. The
        // array must have at least one entry, and the TypedArray is recycled only after the
        // drawable is taken.
        val logo = logos.getDrawable(Random().nextInt(logos.length()))
        logos.recycle()
        binding!!.imageBackground.setImageDrawable(logo)

        // Setup recycler view
        val listeRec = binding!!.loginRecyclerView as RecyclerView
        recyclerView = listeRec
        recyclerView?.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        recyclerView?.layoutManager = layoutManager

        // The adapter is built, and given the root view, only when the fragment's view is
        // non-null.
        this.view?.let {
            val accountsAdapter = AccountsAdapter(activity, this, accounts, it)

            adapter = accountsAdapter
            recyclerView?.adapter = accountsAdapter
        }
    }
}
