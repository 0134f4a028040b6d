/*
 * Abstract binding base holding fifteen views handed in by a subclass constructor, plus two
 * assignable variables, state and fragment, which stay null until set. Nine more final fields are
 * second names for some of the same objects. Each such pair always refers to one view, so changing
 * one constructor parameter affects both names.
 */
package app.binding;

import app.depot.DocumentPickerFragment;
import app.depot.DepotDocumentsViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

import ui.binding.BindingMapper;

public abstract class ProfileBindingBase extends BindingMapper {

    public final Button btnCrop;

    public final Button btnDelete;

    public final LinearLayout cartePhotoContainer;

    public final FrameLayout cardViewContainer;

    public final ImageCarousel carousel;

    public final LinearLayout containerThumbnails;

    public final LinearLayout controlsLayout;

    public final ImageView imgMainPhoto;

    public final ImageView imgPrevious;

    public final TextView pageIndicator;

    public final Button photoCameraBtn;

    public final ImageView photoCameraSmall;

    public final Button photoFileBtn;

    /**
     * Set by ProfileBinding.setState and read by its executeBindings; null until then.
     */
    public DepotDocumentsViewModel state;

    public final Button photoGalerieBtn;

    /**
     * Set by ProfileBinding.setVariable with id 1; every onClick case checks it for null.
     */
    public DocumentPickerFragment fragment;

    public final TextView tvMonthValue;

    // The names the picker screen gives these views: the scanner goes in the card container, the
    // small arrows move between pages, and the other controls are hidden while it is shown.
    public final FrameLayout scannerContainer;

    public final View buttonConsult;

    public final View buttonPhoto;

    public final View buttonShare;

    public final View buttonDelete;

    public final View next;

    public final View previous;

    public final View changeHelpButton;

    public final TextView inviteText;

    public ProfileBindingBase(View view, Button button, Button button2, LinearLayout linearLayout, FrameLayout frameLayout, ImageCarousel imageCarousel, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView, ImageView imageView2, TextView textView, Button button3, ImageView imageView3, Button button4, Button button5, TextView textView2) {
        // Passes 1 to BindingMapper; ProfileBinding registers its state flow under local index 0.
        super(null, view, 1);
        this.btnCrop = button;
        this.btnDelete = button2;
        this.cartePhotoContainer = linearLayout;
        this.cardViewContainer = frameLayout;
        this.carousel = imageCarousel;
        this.containerThumbnails = linearLayout2;
        this.controlsLayout = linearLayout3;
        this.imgMainPhoto = imageView;
        this.imgPrevious = imageView2;
        this.pageIndicator = textView;
        this.photoCameraBtn = button3;
        this.photoCameraSmall = imageView3;
        this.photoFileBtn = button4;
        this.photoGalerieBtn = button5;
        this.tvMonthValue = textView2;
        // The aliases are: scannerContainer is cardViewContainer, buttonConsult is btnCrop,
        // buttonPhoto is photoCameraBtn, buttonShare is photoFileBtn, buttonDelete is btnDelete,
        // next is photoCameraSmall, previous is imgPrevious, changeHelpButton is photoGalerieBtn,
        // and inviteText is tvMonthValue.
        this.scannerContainer = frameLayout;
        this.buttonConsult = button;
        this.buttonPhoto = button3;
        this.buttonShare = button4;
        this.buttonDelete = button2;
        this.next = imageView3;
        this.previous = imageView2;
        this.changeHelpButton = button5;
        this.inviteText = textView2;
    }
}
