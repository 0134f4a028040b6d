/*
 * One OnGlobalLayoutListener class serves five screens. kind picks the branch, and target and
 * source hold the objects that branch casts to. Kinds 0, 1, 2 and the default remove themselves at
 * the start of their first layout pass, so their work runs once; kind 3 removes itself from the
 * item view's observer after its work. Kind 0 loads a PDF into a NavigationFragment, 1 sets a
 * button icon, 2 collects a login layout's views, 3 replaces a RecyclerView's first decoration,
 * and any other kind shows a stored alert.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rajat.pdfviewer.PdfRendererView;

import align.Alignment;
import app.capture.DialogHelper;
import app.di.factory.AlertHolder;
import app.ui.BaseActivity;
import decoration.ScrollOffset;
import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.metier.ServiceUtils;
import fr.ixneria.it.tools.DialogType;
import fr.ixneria.it.tools.FrameLayoutLogin;
import gluten.click.ClickItemHolder;
import gluten.click.ClickRecycler;

import java.io.File;

/**
 * Global layout listener for several screens, selected by a 'kind' discriminator.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final int kind; // 0=NavigationFragment, 1=ChildHostFragment, 2=FrameLayoutLogin, 3=ClickRecycler, other=BaseActivity
    public final Object target;
    /**
     * Holds the view whose observer is used in kinds 0 to 2, the ClickRecycler in kind 3, and the
     * alert Bundle in the default case.
     */
    public final Object source;

    public LayoutListener(int kind, Object target, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    /**
     * Constructor for kind 3 (ClickRecycler).
     */
    public LayoutListener(ClickRecycler source, ClickItemHolder target) {
        this.kind = 3;
        this.source = source;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0: // NavigationFragment - load the PDF file when layout is complete
                Object layoutObj0 = source;  // The root view
                ((View) layoutObj0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                NavigationFragment fragment = (NavigationFragment) target;
                try {
                    Context context = fragment.getActivity();
                    // The file name argument is resolved inside the app's private files directory,
                    // e.g. doc.pdf becomes <filesDir>/doc.pdf.
                    String pdfFilePath = fragment.getArguments().getString(fragment.getString(2131952132));
                    File pdfFile;
                    try {
                        // Load PDF from internal storage
                        pdfFile = new File(context.getFilesDir(), pdfFilePath);
                    } catch (Exception e) {
                        Log.e("Erreur", e.getMessage(), e);
                        ServiceUtils.showErrorMessage(DataManager.instance.context);
                        // On failure pdfFile stays null and is still passed to initWithFile; an
                        // exception thrown there reaches the outer catch, which shows the alert.
                        pdfFile = null;
                    }
                    // Display the PDF file in pdfRendererView
                    PdfRendererView pdfRendererView = fragment.rootLayout.findViewById(R.id.pdfViewNavigation);
                    pdfRendererView.initWithFile(pdfFile);
                } catch (Exception e) {
                    AlertHolder.alerte(DialogType.ALERTE, fragment.getString(2131952915), null, null);
                }
                break;

            case 1: // ChildHostFragment - set initial button drawable
                Object layoutObj1 = source;  // The layout
                ((LinearLayout) layoutObj1).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // secondaryButton may not be set yet, so the icon is only applied when it exists.
                TextView button = ((ChildHostFragment) target).secondaryButton;
                if (button != null) {
                    button.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 2131231450, 0);
                }
                break;

            case 2: // FrameLayoutLogin - store the views found under the root view
                Object layoutObj2 = source;  // The layout
                ((View) layoutObj2).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayoutLogin login = (FrameLayoutLogin) target;
                // Runs after the first layout, so the full child hierarchy under the root view is
                // in place when it is collected.
                login.viewsToCheck = FrameLayoutLogin.getAllChildren((View) layoutObj2);
                break;

            case 3: // ClickRecycler - replace the first item decoration with an offset decoration
                Object recyclerObj3 = source;
                RecyclerView rv = ((ClickRecycler) recyclerObj3).recyclerView;
                // Removing the decoration at index 0 first keeps a single offset decoration at the
                // front of the list.
                if (rv.getItemDecorationCount() > 0) {
                    int decorationCount = rv.getItemDecorationCount();
                    if (decorationCount <= 0) {
                        throw new IndexOutOfBoundsException("0 is an invalid index for size " + decorationCount);
                    }
                    int decorationCountAgain = rv.getItemDecorationCount();
                    if (decorationCountAgain <= 0) {
                        throw new IndexOutOfBoundsException("0 is an invalid index for size " + decorationCountAgain);
                    }
                    rv.removeItemDecoration(rv.getItemDecorationAt(0));
                }
                ClickItemHolder itemHolder = (ClickItemHolder) target;
                // START alignment adds no offset. Any other alignment offsets by the item's
                // measured width, e.g. 240 px, which is only known after layout.
                if (((ClickRecycler) recyclerObj3).alignment == Alignment.START) {
                    rv.addItemDecoration(new ScrollOffset(0), 0);
                } else {
                    rv.addItemDecoration(new ScrollOffset(itemHolder.itemView.getWidth()), 0);
                }
                itemHolder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;

            default: // BaseActivity - show the alert described by the bundle
                BaseActivity activity = (BaseActivity) target;
                activity.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                DialogHelper dialogHelper = AlertHolder.dialogHelper;
                String alerteKey = activity.getString(2131953910);
                Bundle alerteBundle = (Bundle) source;
                // The alert type is stored as an enum constant name under a resource key. valueOf
                // throws IllegalArgumentException for an unknown name and NullPointerException for
                // a missing one.
                DialogType type = DialogType.valueOf(alerteBundle.getString(alerteKey));
                String message = alerteBundle.getString(activity.getString(2131953909));
                dialogHelper.show(type, message, null, null);
                break;
        }
    }
}
