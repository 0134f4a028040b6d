/*
 * Click handler for the demo screens: action 0 navigates to the gluten home destination, and any
 * other action value triggers the activity's back handling.
 */
package app.gluten.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import android.view.View;

import fr.ixneria.it.R;
import fr.ixneria.it.fragment.demandes.gluten.GlutenFragmentDemo1;

/**
 * Cette interception de clic permet de passer à l'écran suivant
 * ou de revenir en arrière.
 */
public final class GlutenDemoClickListener implements View.OnClickListener
{
	public final GlutenFragmentDemo1 fragment;
	public final int action;

	public GlutenDemoClickListener(GlutenFragmentDemo1 fragment, int action)
	{
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		switch(action)
		{
			// Only exactly 0 navigates forward; 1, -1 or any other int goes back.
			case 0:
				NavHostFragment.findNavController(fragment).navigate(R.id.nav_graph_gluten_accueil);
				break;
			default:
				// Retour arrière
				FragmentActivity activity = fragment.requireActivity();
				if(activity != null)
				{
					activity.onBackPressed();
				}
				break;
		}
	}
}
