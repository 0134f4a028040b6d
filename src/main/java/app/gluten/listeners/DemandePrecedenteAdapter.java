/*
 * Inner list adapter with one row per request. Its constructor appends every list of an inner map
 * to items, in key iteration order. Binding formats the deposit date and the beneficiary's first
 * name into a summary line, turns the numeric month into a capitalised French month name, and
 * attaches a DemandePdfClickListener for that row's DTO.
 */
package app.gluten.listeners;


import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.ixneria.it.R;
import fr.ixneria.it.entityro.demandes.gluten.GetDemandesPrecedentesResponseDTO;
import fr.ixneria.it.tools.AttachmentUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DemandePrecedenteAdapter extends RecyclerView.Adapter
{
	public final ArrayList<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO> items = new ArrayList<>();

	public DemandePrecedenteAdapter(Map<Integer, List<GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO>> mapdemandes)
	{
		// Lists are appended whole; with keys iterated as 3 then 5 holding 2 and 1 entries, items
		// holds 3 entries with key 3's two first.
		Iterator iterator = mapdemandes.keySet().iterator();
		while(iterator.hasNext())
		{
			items.addAll(mapdemandes.get(iterator.next()));
		}
	}

	@Override
	public final int getItemCount()
	{
		return items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		DemandePrecedenteViewHolder viewHolder = (DemandePrecedenteViewHolder) holder;

		// The deposit date is read as yyyyMMdd text and shown as day/month; an eight-digit value
		// ending in 0315 displays as 15/03.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat sdfToString = new SimpleDateFormat("dd/MM");

		GetDemandesPrecedentesResponseDTO.DemandePriseEnChargeDTO demandePriseEnChargeDTO = items.get(position);

		String summary = "";
		try
		{
			Date date = sdf.parse(demandePriseEnChargeDTO.getDateDepot());
			summary = "envoyée le " + sdfToString.format(date) + " ";
		}
		catch(ParseException e)
		{
			e.printStackTrace();
		}

		summary += "• pour ";
		viewHolder.summaryView.setText(summary + AttachmentUtils.capitalizeWords(demandePriseEnChargeDTO.getPrenomBenef()));

		// Nom du mois en français, première lettre en majuscule
		String month = demandePriseEnChargeDTO.getMois() + "";
		String monthLabel = "";
		// The month number is parsed with "MM" and reformatted as the full French month name; for
		// example, 3 becomes "mars".
		SimpleDateFormat monthNumberFormat = new SimpleDateFormat("MM", new Locale("fr"));
		SimpleDateFormat monthNameFormat = new SimpleDateFormat("MMMM", new Locale("fr"));

		try
		{
			// The first character is upper-cased and joined to the rest, so "mars" becomes "Mars";
			// if parsing fails, monthLabel stays empty and the month view is cleared.
			monthLabel = Character.toString(monthNameFormat.format(monthNumberFormat.parse(month)).charAt(0)).toUpperCase() + monthNameFormat.format(monthNumberFormat.parse(month)).substring(1);
		}
		catch(ParseException e)
		{
			e.printStackTrace();
		}

		viewHolder.monthView.setText(monthLabel);
		// A new listener is set on every bind, so a recycled row's button targets the DTO that row
		// now shows.
		viewHolder.pdfButton.setOnClickListener(new DemandePdfClickListener(demandePriseEnChargeDTO));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gluten_demande_pdf, parent, false);

		DemandePrecedenteViewHolder viewHolder = new DemandePrecedenteViewHolder(viewItem);
		viewHolder.summaryView = viewItem.findViewById(R.id.demande_gluten_pdf_summary);
		viewHolder.monthView = viewItem.findViewById(R.id.demande_gluten_pdf_month);
		viewHolder.pdfButton = viewItem.findViewById(R.id.demande_gluten_pdf_button);

		return viewHolder;
	}
}
