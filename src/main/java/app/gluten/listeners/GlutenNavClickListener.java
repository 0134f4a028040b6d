package app.gluten.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import fr.ixneria.it.R;
import fr.ixneria.it.fragment.demandes.gluten.DemandeGlutenAttestationSurLHonneurFragment;

/**
 * Cette interception de clic permet de revenir en arrière, de naviguer
 * vers un autre écran ou de valider le fragment.
 */
public final class GlutenNavClickListener implements View.OnClickListener
{
	public final DemandeGlutenAttestationSurLHonneurFragment fragment;
	public final int action;

	public GlutenNavClickListener(DemandeGlutenAttestationSurLHonneurFragment fragment, int action)
	{
		this.action = action;
		this.fragment = fragment;
	}

	// region Action selon la vue
	@Override
	public final void onClick(View v)
	{
		// Actions 0 and 1 go back, 2 and 3 navigate to the gluten graph, and 4 or any other value
		// validates the fragment.
		switch(action)
		{
			case 0:
			case 1:
				// Retour arrière
				FragmentActivity activity = fragment.requireActivity();
				// The fragment may already be detached from its activity, and then the back press
				// is skipped.
				if(activity != null)
				{
					activity.onBackPressed();
				}
				break;
			case 2:
			case 3:
				NavHostFragment.findNavController(fragment).navigate(R.id.nav_graph_gluten);
				break;
			case 4:
			default:
				fragment.valider();
				break;
		}
	}
	// endregion
}
