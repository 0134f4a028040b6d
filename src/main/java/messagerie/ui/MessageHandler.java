/*
 * Processes service results for NouveauMessageFragment, choosing the branch by kind. Kind 0
 * handles the send-message reply: it calls refreshActivity, then shows an error for any status
 * other than 200, or a confirmation dialog when the parsed return code is "00". Any other kind
 * handles a FAQ lookup. Statuses 100, 110, 120 and 130 each show a message, while 200 filters the
 * parsed questions and either shows them in a FaqListFragment or toggles the soft keyboard. The
 * progress indicator is dismissed afterwards.
 */
package messagerie.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.ui.BaseActivity;
import dialog.AlertDialogBuilder;
import app.faq.FaqListFragment;
import fr.ixneria.it.entityro.faq.FAQResponse;
import fr.ixneria.it.entityro.response.EnvoyerMessageResponse;
import fr.ixneria.it.entityto.QuestionReponseFAQTO;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.AppUtils;
import fr.ixneria.it.tools.Screen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessageHandler extends Handler {
    public final int kind;
    public final NouveauMessageFragment fragment;

    public MessageHandler(NouveauMessageFragment nouveauMessageFragment, int i) {
        this.kind = i;
        this.fragment = nouveauMessageFragment;
    }

    @Override
    public final void handleMessage(Message message) {
        NouveauMessageFragment nouveauMessageFragment = this.fragment;
        switch (this.kind) {
            case 0:
                List list = NouveauMessageFragment.codesRequisFormulaire;
                nouveauMessageFragment.refreshActivity();
                // message.what carries the HTTP-style status and message.obj the JSON body as a
                // String.
                if (message.what != 200) {
                    ServiceUtils.showConfirmDialog(nouveauMessageFragment.requireActivity(), null, nouveauMessageFragment.getString(2131954213));
                } else {
                    EnvoyerMessageResponse envoyerMessageResponse = (EnvoyerMessageResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new EnvoyerMessageResponse());
                    // A 200 reply with a null parsed body, a null return code or a code other than
                    // "00" shows nothing.
                    if (envoyerMessageResponse != null && envoyerMessageResponse.getCodeRetour() != null
                            && "00".equals(envoyerMessageResponse.getCodeRetour().getCode())) {
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(nouveauMessageFragment.requireActivity());
                        // Not cancelable, so the
                        // confirmation cannot be dismissed without pressing OK.
                        alertDialogBuilder.setMessage(2131952204);
                        alertDialogBuilder.setCancelable(false);
                        // Pressing OK runs DialogConfirmListener kind 0 on the fragment.
                        alertDialogBuilder.setPositiveButton(nouveauMessageFragment.getString(android.R.string.ok), new DialogConfirmListener(nouveauMessageFragment, 0));
                        alertDialogBuilder.create().show();
                    }
                }
                super.handleMessage(message);
                return;
            default:
                int what = message.what;
                // Statuses 110 and 120 show the same message; any status not tested here shows
                // nothing but still reaches the dismissal below.
                if (what == 100) {
                    ServiceUtils.showActivityMessage(nouveauMessageFragment.requireActivity(), nouveauMessageFragment.getString(2131952973));
                } else if (what != 110) {
                    if (what == 120) {
                        ServiceUtils.showActivityMessage(nouveauMessageFragment.requireActivity(), nouveauMessageFragment.getString(2131954211));
                    } else if (what != 130) {
                        if (what == 200) {
                            // The list is stored in pendingItems before filtering, and the
                            // iterator removes entries from that same list, so pendingItems ends
                            // up filtered in place.
                            ArrayList<QuestionReponseFAQTO> questionsReponsesFAQ = ((FAQResponse) ServiceUtils.parseJsonIntoObject((String) message.obj, new FAQResponse())).getQuestionsReponsesFAQ();
                            nouveauMessageFragment.pendingItems = questionsReponsesFAQ;
                            if (questionsReponsesFAQ != null) {
                                Iterator<QuestionReponseFAQTO> iterator = questionsReponsesFAQ.iterator();
                                while (iterator.hasNext()) {
                                    // Each entry's screen name is mapped to a Screen, with
                                    // ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE as the fallback,
                                    // and entries for which checkScreenAccess returns true are
                                    // removed.
                                    if (AppUtils.checkScreenAccess(Screen.enumFromString(iterator.next().getEcran(), Screen.ECR_DEFAUT_SERVICE_PAS_ENCORE_DISPONIBLE))) {
                                        iterator.remove();
                                    }
                                }
                                // The remaining entries go to a new FaqListFragment under a key
                                // read from a string resource, and that fragment is kept in
                                // cellAdapter.
                                if (nouveauMessageFragment.pendingItems.size() > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList(nouveauMessageFragment.requireActivity().getString(2131953870), nouveauMessageFragment.pendingItems);
                                    nouveauMessageFragment.cellAdapter = new FaqListFragment();
                                    nouveauMessageFragment.cellAdapter.setArguments(bundle);
                                    FaqListFragment faqListFragment = nouveauMessageFragment.cellAdapter;
                                    faqListFragment.show(nouveauMessageFragment.getParentFragmentManager(), faqListFragment.getTag());
                                } else {
                                    ((InputMethodManager) nouveauMessageFragment.requireActivity().getSystemService("input_method")).toggleSoftInput(2, 0);
                                }
                            } else {
                                ((InputMethodManager) nouveauMessageFragment.requireActivity().getSystemService("input_method")).toggleSoftInput(2, 0);
                            }
                        }
                    } else {
                        ServiceUtils.showActivityMessage(nouveauMessageFragment.requireActivity(), nouveauMessageFragment.getString(2131951911));
                    }
                } else {
                    ServiceUtils.showActivityMessage(nouveauMessageFragment.requireActivity(), nouveauMessageFragment.getString(2131954211));
                }
                ((BaseActivity) nouveauMessageFragment.requireActivity()).dismissProgress();
                super.handleMessage(message);
                return;
        }
    }
}
