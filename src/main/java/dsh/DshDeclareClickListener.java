package dsh;

import app.enummap.Navigator;

import android.view.View;

import fr.ixneria.it.R;
import fr.ixneria.it.activity.ParentActivity;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityro.demandes.dsh.DeclarerDSHInvaliditeRequest;
import fr.ixneria.it.metier.Encoding;
import fr.ixneria.it.metier.ServiceCalls;
import fr.ixneria.it.tools.Screen;
import fr.ixneria.it.tools.ApiOperation;

/**
 * Handles the click action for the DSH invalidity declaration button.
 * It is a class implementing the OnClickListener interface.
 */
public final class DshDeclareClickListener implements View.OnClickListener {

    public final int action;
    public final DshInvaliditeFragment fragment;

    /**
     * The primary constructor for the DshDeclareClickListener class.
     * <p>
     * This constructor takes two parameters - an instance of the {@link DshInvaliditeFragment} and a type identifier -
     * to initialize the respective fields.
     *
     * @param fragment an instance of {@link DshInvaliditeFragment}, the containing fragment for the button.
     * @param type     an identifier for the action this listener performs.
     */
    public DshDeclareClickListener(final DshInvaliditeFragment fragment, final int type) {
        this.action = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // Action 0 comes from choosing yes or no, which enables the footer; any other action is
        // the footer click.
        switch (this.action) {
            case 0:
                // Stored as well as applied, so a recreated view restores the enabled state in
                // onViewCreated.
                this.fragment.buttonEnabled = true;
                this.fragment.setButtonEnabled(true);
                break;
            default:
                final DshInvaliditeFragment fragment = this.fragment;
                // Answering no resets navigation and shows the "not yet available" screen rather
                // than sending anything.
                if (fragment.buttons.getIdSelectionne() == R.id.dsh_invalidite_non) {
                    Navigator.getInstance().reset();
                    Navigator.getInstance().showScreen(Screen.ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE);
                } else if (fragment.buttons.getIdSelectionne() == R.id.dsh_invalidite_oui) {
                    ((ParentActivity) fragment.requireActivity()).showProgress();
                    // Answering yes sends the declaration; the progress indicator shows until the
                    // fragment's callback handles the reply.
                    final DeclarerDSHInvaliditeRequest declareRequest = new DeclarerDSHInvaliditeRequest();
                    declareRequest.setInfosDshParam(DataManager.getDshNotification());
                    ServiceCalls.sendRequestEncoded(true, declareRequest, ApiOperation.EVVOVEX_DECLARER_DSH, fragment.invalidityResponseCallback, fragment, Encoding.DEFAULT);
                }
                break;
        }
    }
}
