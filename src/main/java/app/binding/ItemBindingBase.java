/*
 * Abstract binding base that keeps two views and two assignable variables, item and
 * viewModelAdapter. Its two constructors differ only in the views they take, a Button and a
 * RecyclerView or two ImageViews, and in the count they pass to BindingMapper, 1 or 0. Both view
 * fields are typed as plain View, so either pair fits them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.message.base.BindingViewModelFragment;

import ui.binding.BindingMapper;

public abstract class ItemBindingBase extends BindingMapper {

    public Object item;

    public BindingViewModelFragment viewModelAdapter;

    public final View listDocumentsAttachsMessage;

    public final View recyclerListDocumentsAttachesMessage;

    public ItemBindingBase(View view, Button listButton, RecyclerView recyclerView) {
        super(null, view, 1);
        this.listDocumentsAttachsMessage = listButton;
        this.recyclerListDocumentsAttachesMessage = recyclerView;
    }

    public ItemBindingBase(View view, ImageView firstImage, ImageView secondImage) {
        super(null, view, 0);
        this.listDocumentsAttachsMessage = firstImage;
        this.recyclerListDocumentsAttachesMessage = secondImage;
    }
}
