/*
 * Builds the first step of an account-finalisation pager: a conditions screen whose titled
 * sections each expand to show a local HTML asset, plus a yes/no switch that decides the next
 * move. onCreateView inflates the layout, wires the buttons, then appends one collapsible section
 * per index of the parallel titre and descriptif arrays, each built by genererLayout. Tapping a
 * header toggles its body through expandOrCollapse and collapses the section opened before it. On
 * continue, the left choice shows a non-cancellable dialog whose OK reopens the login screen and
 * closes the host activity, while the other choice records the selection on the host and advances
 * the pager. The switch and buttons are static so the step-2 fragment can reset them when going
 * back.
 */
package fr.ixneria.it.fragment.finalisation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.ixneria.it.activity.FinaliserCompteViewPagerIndicatorActivity;
import fr.ixneria.it.activity.LoginActivity;
import fr.ixneria.it.activity.R;
import fr.ixneria.it.widget.SwitchButton;

@SuppressLint("SetJavaScriptEnabled")
public class FinalisationCompteEtape1Activity extends Fragment {

	/**
	 * Static so the next step can restyle it; btnValider and btnContinuer are both looked up from
	 * the same view id, so they refer to one button.
	 */
	public static Button btnValider;
	public static Button btnContinuer;
	public static Button btnRetour;
	public LinearLayout listeCondition;

	public String chemin = "file:///android_asset/";

	private RelativeLayout relativeLayout;

	/**
	 * Read index by index together with descriptif, so both arrays must keep the same length and
	 * order, or the loop in onCreateView goes out of bounds.
	 */
	public static int titre[] = { R.string.cg_utilisateur, R.string.cg_identification_authentification, R.string.cg_services_proposes,
			R.string.cg_information, R.string.cg_geolocalisation, R.string.cg_suspension,
			R.string.cg_resiliation
	};

	public static String[] descriptif = { "utilisateur.html", "identification.html", "services.html", "information.html", "geolocalisation.html",
			"suspension.html", "resiliation.html"
	};

	public static SwitchButton btnOuiNon;
	/**
	 * Section whose header was tapped last, kept so opening another section can collapse this one.
	 */
	private LinearLayout viewExpand;
	LayoutInflater _inflater;

	private FinaliserCompteViewPagerIndicatorActivity finaliserCompteViewPagerIndicatorActivity;
	private Context context;
	public String detail;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		_inflater = inflater;
		this.finaliserCompteViewPagerIndicatorActivity = (FinaliserCompteViewPagerIndicatorActivity) getActivity();
		this.context = inflater.getContext();
		this.relativeLayout = (RelativeLayout) inflater.inflate(R.layout.finaliser_compte_e1, container, false);

		this.listeCondition = (LinearLayout) relativeLayout.findViewById(R.id.listeConditions);

		this.btnValider = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e1_btn_valider);
		btnOuiNon = (SwitchButton) relativeLayout.findViewById(R.id.finaliser_compte_e1_autoriser_mail);
		btnOuiNon.switchOnClickAcceptCond();

		btnContinuer = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e1_btn_valider);

		// When the switch already holds a choice as the view is built, the continue button gets
		// the bt_vide background.
		if (!btnOuiNon.isNothingButtonSelected()) {
			btnContinuer.setBackgroundResource(R.drawable.bt_vide);
		}

		btnContinuer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Clicks do nothing while no option is selected on the switch.
				if (!btnOuiNon.isNothingButtonSelected()) {
					if (btnOuiNon.isLeftButtonSelected()) {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finaliserCompteViewPagerIndicatorActivity);

						// set title
						alertDialogBuilder.setTitle(getString(R.string.titre_alert_creation_compte));

						// set dialog message
						alertDialogBuilder.setMessage(getString(R.string.finaliser_compte_refuser_pop_up)).setCancelable(false)

						.setPositiveButton(context.getString(R.string.ok), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent myIntent = new Intent(finaliserCompteViewPagerIndicatorActivity, LoginActivity.class);
								// The extra and the clear-top flag let the login screen open
								// without a splash and drop the activities stacked above it.
								myIntent.putExtra("noSplashScreen", Boolean.TRUE);
								myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(myIntent);
								finaliserCompteViewPagerIndicatorActivity.finish();
							}
						});

						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();

						// show it
						alertDialog.show();
					} else {
						// Only the non-left choice is stored on the host before moving to the next
						// step.
						finaliserCompteViewPagerIndicatorActivity.setAccepterConditionsUtilisation(btnOuiNon.getItemSelected());
						finaliserCompteViewPagerIndicatorActivity.goNextEtape();
					}
				}
			}
		});

		this.btnRetour = (Button) relativeLayout.findViewById(R.id.finaliser_compte_e1_btn_retour);
		btnRetour.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finaliserCompteViewPagerIndicatorActivity.finish();
			}
		});

		// One section per condition; each is built collapsed, so the list first shows only the
		// headers.
		for (int i = 0; i < titre.length; i++) {
			listeCondition.addView(genererLayout(titre[i], descriptif[i]));
		}

		return relativeLayout;
	}

	public LinearLayout genererLayout(int titre, String detail) {

		// Each section is a vertical layout whose child 0 is the header and whose child 1 is the
		// row holding the WebView; expandOrCollapse and collapse rely on this order.
		LinearLayout convertView = (LinearLayout) _inflater.inflate(R.layout.item_details, null);

		RelativeLayout viewDetailHeader = (RelativeLayout) _inflater.inflate(R.layout.item_cg_header, null);

		TextView titreH = (TextView) viewDetailHeader.findViewById(R.id.item_detail_titre);
		titreH.setText(getString(titre));

		viewDetailHeader.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				expandOrCollapse(v);
				// only one section stays open: close the previously opened one
				if (viewExpand == null) {
					viewExpand = (LinearLayout) v.getParent();
				} else if (viewExpand != v.getParent()) {
					collapse(viewExpand);
				}
				// Updated on every tap, so a second tap on the same header just toggles it without
				// touching other sections.
				viewExpand = (LinearLayout) v.getParent();
			}
		});

		convertView.addView(viewDetailHeader);

		RelativeLayout viewDetailRow = (RelativeLayout) _inflater.inflate(R.layout.item_finalisation_footer, null);

		// A fresh WebView per section, with JavaScript on, loads the asset named by detail.
		WebView view = new WebView(getActivity());
		view.setVerticalScrollBarEnabled(false);
		view.getSettings().setJavaScriptEnabled(true);
		view.loadUrl(chemin + detail);

		viewDetailRow.addView(view);

		convertView.addView(viewDetailRow);

		// Hides the body and sets the header marker to "+" before the section is added to the
		// list.
		collapse(convertView);
		return convertView;
	}

	private void expandOrCollapse(View v) {
		LinearLayout viewParent = (LinearLayout) v.getParent();
		// Child 1 is the body row; if it is on screen the section closes, otherwise it opens.
		if (viewParent.getChildAt(1).isShown()) {
			collapse(viewParent);
		} else {
			expand(viewParent);
		}
	}

	private void expand(LinearLayout v) {
		// Starts at index 1 so the header at index 0 stays visible while every row below it is
		// shown.
		for (int i = 1; i < v.getChildCount(); i++) {
			v.getChildAt(i).setVisibility(View.VISIBLE);
		}
		((TextView) v.getChildAt(0).findViewById(R.id.item_detail_expand_collapse)).setText("-");
	}

	private void collapse(LinearLayout viewParent) {
		for (int i = 1; i < viewParent.getChildCount(); i++) {
			viewParent.getChildAt(i).setVisibility(View.GONE);
		}
		((TextView) viewParent.getChildAt(0).findViewById(R.id.item_detail_expand_collapse)).setText("+");
	}

	class ViewHolderHeader {
		RelativeLayout viewHeader;
		TextView		titre;
		TextView		montant;
		ImageView		btnExpandCollapse;

		public ViewHolderHeader(RelativeLayout v) {
			viewHeader = v;
			this.titre = (TextView) v.findViewById(R.id.item_detail_titre);
			this.montant = (TextView) v.findViewById(R.id.item_detail_montant);
			this.btnExpandCollapse = (ImageView) v.findViewById(R.id.item_detail_expand_collapse);
		}

	}

}
