/*
 * The account-deletion screen, a Hilt fragment backed by AccountDeletionViewModel. Once its view
 * exists, it collects the view model's state through LoadStateCoroutine. showConfirmation opens a
 * yes/no dialog whose positive action runs CheckChangeAdapter kind 0, which casts back to this
 * fragment. clearBindings deletes one preference file and then logs out through BaseActivity.
 */
package callbacks

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.message.base.ComponentManagerOwner
import app.message.base.DialogHelper
import app.message.base.ViewModelHostFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import fr.ixneria.it.R
import app.ui.BaseActivity
import fr.ixneria.it.tools.AttachmentUtils
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClickCallback : ViewModelHostFragment(
    R.layout.fragment_impression_liste, R.string.supprimer_mon_compte,
    AccountDeletionViewModel::class.java),
    ComponentManagerOwner, GeneratedComponentManager<Any> {

    // region public fun
    fun showConfirmation() {
        // The positive handler receives the dialog as its argument, which kind 0 needs in order to
        // cancel it.
        DialogHelper.showConfirmDialog(
            requireContext(),
            R.string.supprimer_mon_compte,
            R.string.confirm_delete,
            R.string.yes,
            { CheckChangeAdapter(0, this)(it) })
    }

    // Removes the first stored preference file, then closes the session: the login screen opens
    override fun clearBindings() {
        // The local copy lets the null check smart-cast. With no context, only the file deletion
        // is skipped.
        val context = context
        if (context != null) {
            // Only the first file in the returned order is deleted, and an empty list deletes
            // nothing.
            val preferenceFiles = AttachmentUtils.listAppPreferenceFiles(context as ContextWrapper)
            if (preferenceFiles.isNotEmpty()) {
                AttachmentUtils.deleteSharedPreferencesFile(context, preferenceFiles[0])
            }
        }
        (requireActivity() as BaseActivity).logout()
    }
    // endregion public fun

    // region override public fun
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed and
        // starts again if the view is recreated.
        viewLifecycleOwner.lifecycleScope.launch { LoadStateCoroutine(this@ClickCallback).run(this) }
        (activity as BaseActivity).setToolbarTitle(getString(R.string.supprimer_mon_compte))
    }
    // endregion override public fun

    // Hilt's view-model factory, through this screen's part of the graph (app.di.factory).
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * The manager is built on first use and reused afterwards.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory wraps the base factory, which still serves view models that Hilt does not
     * provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
