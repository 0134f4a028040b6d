/*
 * Binds a photo-picking screen to its fragment and view model. The constructor maps 24 views out
 * of the root, clears their tags, builds ten click listeners and then calls invalidateAll to
 * schedule a first pass. setVariable and setState store the fragment or view model and raise dirty
 * bits, and executeBindings takes and clears those bits, subscribes to the view model's state flow
 * and copies its current value into the views. When that flow emits, onFieldChange raises a bit
 * for the next pass, and clicks come back through onClick to the fragment. The bits are 1 for a
 * flow emission, 2 for a new fragment, 4 for a new view model and 8 for a full refresh.
 */
package app.binding;

import app.depot.AutocompleteLambda;
import app.depot.DocumentPickerFragment;
import app.depot.DepotDocumentsViewModel;
import app.depot.DocumentSource;
import app.depot.EmployeurActionHandler;
import app.depot.EmployeurStep;
import app.depot.PhotoImportCoroutineKt;
import app.depot.SimulIJDocumentPickerUiState;

import androidx.fragment.app.FragmentActivity;

import app.message.base.BaseViewModel;
import app.message.base.DialogHelper;

import app.ui.BaseActivity;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;


import adapters.TextBindingAdapter;

import text.StringUtils;

import callbacks.WsResultCallback;

import fr.ixneria.it.fragment.demandes.cmuc.ClickActionListener;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import ui.binding.BindingMapper;

import app.callback.BindingContract;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class ProfileBinding extends ProfileBindingBase implements BindingContract {

    /**
     * Maps eight ids to slots 16 to 23 of the array mapBindings returns. The private constructor
     * passes slots 16 to 19 and 23 to the base as three linear layouts, the carousel and the frame
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 8. Every
     * write, and the snapshot in executeBindings, is done under synchronized(this), so a bit
     * raised by a setter is never lost between the read and the clear.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout photoOptionsContainer;

    public final Button photoGalerieCardBtn;

    public final Button photoCameraCardBtn;

    public final Button btnValidate;

    public final ConstraintLayout photoNavigationGroup;

    /**
     * There is one listener per onClick case, each created once in the constructor.
     * executeBindings attaches them to the views only on a pass where bit 8 is set.
     */
    public final ClickActionListener mCallback8;

    public final ClickActionListener mCallback4;

    public final ClickActionListener mCallback1;

    public final ClickActionListener mCallback9;

    public final ClickActionListener mCallback2;

    public final ClickActionListener mCallback10;

    public final ClickActionListener mCallback6;

    public final ClickActionListener mCallback5;

    public final ClickActionListener mCallback7;

    public final ClickActionListener mCallback3;

    static {
        sViewsWithIds.put(2131362104, 16);
        sViewsWithIds.put(2131362338, 17);
        sViewsWithIds.put(2131362139, 18);
        sViewsWithIds.put(2131362682, 19);
        sViewsWithIds.put(2131363695, 20);
        sViewsWithIds.put(2131362016, 21);
        sViewsWithIds.put(2131363696, 22);
        sViewsWithIds.put(2131362121, 23);
    }

    public ProfileBinding(View view) {
        // Asks mapBindings for a 24-slot array of the root's views, using sViewsWithIds, and hands
        // that array to the private constructor.
        this(view, BindingMapper.mapBindings(view, 24, sViewsWithIds));
    }

    private ProfileBinding(View view, Object[] bindings) {
        // Slots are picked in the base constructor's parameter order: for example, slot 8 becomes
        // btnCrop, slot 9 btnDelete and slot 2 tvMonthValue. Each slot must hold the type it is
        // cast to, or the cast throws ClassCastException.
        super(view, (Button) bindings[8], (Button) bindings[9], (LinearLayout) bindings[16], (FrameLayout) bindings[23],
                (ImageCarousel) bindings[18], (LinearLayout) bindings[17], (LinearLayout) bindings[19],
                (ImageView) bindings[7], (ImageView) bindings[11], (TextView) bindings[10], (Button) bindings[3],
                (ImageView) bindings[12], (Button) bindings[5], (Button) bindings[4], (TextView) bindings[2]);
        // Clears the tag of every view this class touches, including the root layout in slot 0.
        this.btnCrop.setTag(null);
        this.btnDelete.setTag(null);
        this.imgMainPhoto.setTag(null);
        this.imgPrevious.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 1, 13, 14, 15 and 6 hold views that only this subclass keeps.
        this.photoOptionsContainer = (ConstraintLayout) bindings[1];
        this.photoOptionsContainer.setTag(null);
        this.photoGalerieCardBtn = (Button) bindings[13];
        this.photoGalerieCardBtn.setTag(null);
        this.photoCameraCardBtn = (Button) bindings[14];
        this.photoCameraCardBtn.setTag(null);
        this.btnValidate = (Button) bindings[15];
        this.btnValidate.setTag(null);
        this.photoNavigationGroup = (ConstraintLayout) bindings[6];
        this.photoNavigationGroup.setTag(null);
        this.pageIndicator.setTag(null);
        this.photoCameraBtn.setTag(null);
        this.photoCameraSmall.setTag(null);
        this.photoFileBtn.setTag(null);
        this.photoGalerieBtn.setTag(null);
        this.tvMonthValue.setTag(null);
        setRootTag(view);
        // Each listener carries the case number that onClick switches on.
        this.mCallback8 = new ClickActionListener(8, 1, this);
        this.mCallback4 = new ClickActionListener(4, 1, this);
        this.mCallback1 = new ClickActionListener(1, 1, this);
        this.mCallback9 = new ClickActionListener(9, 1, this);
        this.mCallback2 = new ClickActionListener(2, 1, this);
        this.mCallback10 = new ClickActionListener(10, 1, this);
        this.mCallback6 = new ClickActionListener(6, 1, this);
        this.mCallback5 = new ClickActionListener(5, 1, this);
        this.mCallback7 = new ClickActionListener(7, 1, this);
        this.mCallback3 = new ClickActionListener(3, 1, this);
        // Runs last, after every listener exists, so that the first executeBindings pass, which
        // sees bit 8, can attach them.
        invalidateAll();
    }

    /**
     * Each case reads this.fragment afresh and does nothing while it is null, for example before
     * setVariable(1, ...) has stored one. Any number outside 1 to 10 reaches default and is
     * ignored.
     */
    @Override
    public final void onClick(View view, int i) {
        DocumentPickerFragment presenter;
        switch (i) {
            // Handles the camera button; case 9 does the same for the camera card.
            case 1:
                presenter = this.fragment;
                if (presenter != null) {
                    presenter.launchCamera();
                }
                break;
            // Sets the view model's picker type to PHOTO_GALERIE, then calls checkAideAndOpen.
            // Case 8 repeats this for the gallery card.
            case 2:
                presenter = this.fragment;
                if (presenter != null) {
                    ((DepotDocumentsViewModel) presenter.getViewModel()).setPickerType(DocumentSource.PHOTO_GALERIE);
                    presenter.checkAideAndOpen();
                }
                break;
            // Works like case 2, but with the FICHIER picker type.
            case 3:
                presenter = this.fragment;
                if (presenter != null) {
                    ((DepotDocumentsViewModel) presenter.getViewModel()).setPickerType(DocumentSource.FICHIER);
                    presenter.checkAideAndOpen();
                }
                break;
            case 4:
                presenter = this.fragment;
                if (presenter != null) {
                    // Reads the image shown in the view model's current state. When no image is
                    // shown nothing happens, so showCropDialog only ever receives a non-null Uri.
                    Uri imageUri = ((DepotDocumentsViewModel) presenter.getViewModel()).state.getValue().getImageAfficher();
                    if (imageUri != null) {
                        boolean bool = true;
                        presenter.showCropDialog(imageUri, bool, new AutocompleteLambda(0));
                    }
                }
                break;
            // The confirm dialog needs a Context, so it is skipped when getContext returns null.
            // An EmployeurActionHandler bound to this fragment is passed as the dialog's callback.
            case 5:
                presenter = this.fragment;
                if (presenter != null) {
                    android.content.Context ctx = presenter.getContext();
                    if (ctx != null) {
                        int titleId = 2131954251;
                        int messageId = 2131954250;
                        int confirmId = 2131954362;
                        EmployeurActionHandler callback = new EmployeurActionHandler(presenter, 0);
                        DialogHelper.showConfirmDialog(ctx, titleId, messageId, confirmId, callback);
                    }
                }
                break;
            case 6:
                presenter = this.fragment;
                // Steps the carousel back one virtual position only while getResultCode() is above
                // 0: with 2 the position goes from n to n-1, and with 0 nothing moves. The
                // carousel is reached through getBinding(), which must be a ProfileBindingBase.
                if (presenter != null && presenter.getResultCode() > 0) {
                    ImageCarousel carousel = ((ProfileBindingBase) presenter.getBinding()).carousel;
                    int i2 = carousel.getCurrentVirtualPosition();
                    carousel.setCurrentVirtualPosition(i2 - 1);
                }
                break;
            case 7:
                presenter = this.fragment;
                // Steps the carousel forward only while getResultCode() is below 4: with 3 the
                // position goes from n to n+1, and with 4 nothing moves.
                if (presenter != null && presenter.getResultCode() < 4) {
                    ImageCarousel carousel = ((ProfileBindingBase) presenter.getBinding()).carousel;
                    int i2 = carousel.getCurrentVirtualPosition();
                    carousel.setCurrentVirtualPosition(i2 + 1);
                }
                break;
            case 8:
                presenter = this.fragment;
                if (presenter != null) {
                    ((DepotDocumentsViewModel) presenter.getViewModel()).setPickerType(DocumentSource.PHOTO_GALERIE);
                    presenter.checkAideAndOpen();
                }
                break;
            case 9:
                presenter = this.fragment;
                if (presenter != null) {
                    presenter.launchCamera();
                }
                break;
            case 10:
                presenter = this.fragment;
                if (presenter != null) {
                    // The fragment must still be attached here; a detached one throws.
                    FragmentActivity activity = presenter.requireActivity();
                    // showProgress is called only when the host activity is a BaseActivity; other
                    // hosts still reach the import step below.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity)activity).showProgress();
                    }

                    Context context = presenter.getContext();
                    if (context != null) {
                        DepotDocumentsViewModel pickerState = (DepotDocumentsViewModel)presenter.getViewModel();
                        // The callback is built over the same view model. The context is cast to
                        // ViewComponentManager.FragmentContextWrapper, so the fragment's context
                        // must be of that type.
                        WsResultCallback callback = new WsResultCallback(3, pickerState);

                        // The import coroutine runs in the picker state's scope and reports
                        // through callback.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(pickerState),
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                (scope, cont) -> PhotoImportCoroutineKt.photoImportCoroutine(pickerState, callback,
                                        (ViewComponentManager.FragmentContextWrapper) context, cont)
                        );
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.state;
        // Mask 0xd covers bits 1, 4 and 8: a flow emission, a new view model or a full refresh. A
        // pass with only bit 2 set (a new fragment) skips all state work.
        long stateDirty = dirty & 0xdL;
        Uri displayedImage;
        String monthName;
        boolean photoActionsEnabled;
        boolean importEnabled;
        boolean isAugust;
        int navigationVisibility;
        String pageText;
        int optionsVisibility;
        if (stateDirty != 0L) {
            StateFlow visibility;
            if (viewModel != null) {
                MutableStateFlow uiState = viewModel.state;
                visibility = FlowKt.asStateFlow(uiState);
            } else {
                visibility = null;
            }
            // Registers the view model's flow under local index 0, the only index onFieldChange
            // accepts. When there is no view model, the flow passed is null.
            this.updateStateFlowRegistration(0, visibility);
            SimulIJDocumentPickerUiState currentValue;
            if (visibility != null) {
                currentValue = (SimulIJDocumentPickerUiState) visibility.getValue();
            } else {
                currentValue = null;
            }
            EmployeurStep step;
            List photos;
            int pageNumber;
            // With no view model or no state value, the defaults give no step, no image, page 0,
            // no photos and both actions disabled.
            if (currentValue != null) {
                step = currentValue.getEtatEcran();
                displayedImage = currentValue.getImageAfficher();
                monthName = currentValue.getMonthLabel();
                photos = currentValue.getImages();
                photoActionsEnabled = currentValue.getCanAddImage();
                importEnabled = currentValue.getCanSaveImages();
                // The state index is zero-based, so index 0 shows as page 1.
                pageNumber = currentValue.getIndexImageAfficher() + 1;
            } else {
                photoActionsEnabled = false;
                photos = null;
                pageNumber = 0;
                step = null;
                displayedImage = null;
                importEnabled = false;
                monthName = null;
            }
            boolean isSelected;
            // Only the SELECTION_TYPE step counts as selected; a null step does not.
            if (step != null) {
                isSelected = step.equals(EmployeurStep.SELECTION_TYPE);
            } else {
                isSelected = false;
            }
            if (stateDirty != 0L) {
                dirty |= isSelected ? 160L : 80L;
            }
            // months starting with a vowel use the elided French form
            if (monthName != null) {
                isAugust = monthName.equals("ao\u00fbt");
            } else {
                isAugust = false;
            }
            // The month tests run as a chain of bits: 0x2000 is set when isAugust holds, and
            // 0x1000 otherwise, which lets the "octobre" test below run.
            if ((dirty & 0xdL) != 0L) {
                if (isAugust) {
                    dirty |= 0x2000L;
                } else {
                    dirty |= 0x1000L;
                }
            }
            // For example, index 1 among 5 photos gives pageNumber 2 and photoCount 5. StringUtils
            // joins "Page " with 2, then "/" is added, then 5.
            int photoCount = photos != null ? photos.size() : 0;
            String pagePrefix = StringUtils.withPrefix(pageNumber, "Page ");
            // 0 is View.VISIBLE and 8 is View.GONE. In the selection step the options container
            // shows and the navigation group hides; in any other step it is the reverse.
            navigationVisibility = 8;
            optionsVisibility = isSelected ? 0 : 8;
            if (!isSelected) {
                navigationVisibility = 0;
            }
            pageText = StringUtils.append(pagePrefix, "/") + photoCount;
        } else {
            photoActionsEnabled = false;
            pageText = null;
            optionsVisibility = 0;
            displayedImage = null;
            importEnabled = false;
            isAugust = false;
            monthName = null;
            navigationVisibility = 0;
        }
        boolean isAugustOrOctober;
        // The month is compared with "octobre" only when bit 0x1000 was set, that is, when the
        // August test did not already match.
        if ((dirty & 0x1000L) != 0L && monthName != null) {
            isAugustOrOctober = monthName.equals("octobre");
        } else {
            isAugustOrOctober = false;
        }
        // isAugustOrOctober ends true for either month, and 0x200 or 0x100 records the outcome;
        // 0x100 lets the "avril" test run.
        long octoberDirty = dirty & 0xdL;
        if (octoberDirty != 0L) {
            if (isAugust) {
                isAugustOrOctober = true;
            }
            if (octoberDirty != 0L) {
                if (isAugustOrOctober) {
                    dirty |= 0x200L;
                } else {
                    dirty |= 0x100L;
                }
            }
        } else {
            isAugustOrOctober = false;
        }
        boolean ottobreAvril;
        if ((dirty & 0x100L) != 0L && monthName != null) {
            ottobreAvril = monthName.equals("avril");
        } else {
            ottobreAvril = false;
        }
        // ottobreAvril ends true for any of the three months, after which 0x800 selects the elided
        // string and 0x400 the plain one. For example, "avril" fails the first two tests, setting
        // 0x1000 and 0x100, then matches the third and sets 0x800; "mai" matches none and sets
        // 0x400.
        long aprilDirty = dirty & 0xdL;
        if (aprilDirty != 0L) {
            if (isAugustOrOctober) {
                ottobreAvril = true;
            }
            if (aprilDirty != 0L) {
                if (ottobreAvril) {
                    dirty |= 0x800L;
                } else {
                    dirty |= 0x400L;
                }
            }
        } else {
            ottobreAvril = false;
        }
        // Only the string whose bit is set is fetched, formatted with the month name as its
        // argument; the other stays null.
        String elidedText = (dirty & 0x800L) != 0L ? this.tvMonthValue.getResources().getString(2131954303, monthName) : null;
        String plainText = (dirty & 0x400L) != 0L ? this.tvMonthValue.getResources().getString(2131954302, monthName) : null;
        long finalStateDirty = 0xdL & dirty;
        // displayText is null when no state bit is set, and in that case it goes unused because
        // the update block below is skipped.
        String displayText = finalStateDirty != 0L ? ottobreAvril ? elidedText : plainText : null;
        // Listeners are attached only on a full refresh (bit 8), which the constructor's
        // invalidateAll provides for the first pass.
        if ((dirty & 8L) != 0L) {
            this.btnCrop.setOnClickListener(this.mCallback4);
            this.btnDelete.setOnClickListener(this.mCallback5);
            this.imgPrevious.setOnClickListener(this.mCallback6);
            this.photoGalerieCardBtn.setOnClickListener(this.mCallback8);
            this.photoCameraCardBtn.setOnClickListener(this.mCallback9);
            this.btnValidate.setOnClickListener(this.mCallback10);
            this.photoCameraBtn.setOnClickListener(this.mCallback1);
            this.photoCameraSmall.setOnClickListener(this.mCallback7);
            this.photoFileBtn.setOnClickListener(this.mCallback3);
            this.photoGalerieBtn.setOnClickListener(this.mCallback2);
        }
        // Views are written only when a 0xd bit was set, so a new fragment on its own changes no
        // view.
        if (finalStateDirty != 0L) {
            this.imgMainPhoto.setImageURI(displayedImage);
            this.photoOptionsContainer.setVisibility(optionsVisibility);
            this.photoGalerieCardBtn.setEnabled(photoActionsEnabled);
            this.photoCameraCardBtn.setEnabled(photoActionsEnabled);
            this.btnValidate.setEnabled(importEnabled);
            this.photoNavigationGroup.setVisibility(navigationVisibility);
            TextBindingAdapter.setText(this.pageIndicator, pageText);
            TextBindingAdapter.setText(this.tvMonthValue, displayText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean onFieldChange(int localIndex, int fieldId, Object state) {
        if(localIndex != 0) {
            return false;
        }

        return this.state((StateFlow)state, fieldId);
    }

    /**
     * Field 0 is the flow's value change. It raises bit 1 so the next executeBindings pass
     * re-reads the state value, and returns true to report the change.
     */
    private boolean state(StateFlow state, int fieldId) {
        if(fieldId != 0) {
            return false;
        }

        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        return true;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        boolean processed = true;
        if(1 == id) {
            this.fragment = (DocumentPickerFragment) data;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            super.requestRebind();
            return processed;
        }

        if(9 == id) {
            this.setState(((DepotDocumentsViewModel)data));
            return processed;
        }

        return false;
    }

    /**
     * Replaces every pending bit with 8 rather than adding it. Because 8 lies in the 0xd mask, the
     * next pass still refreshes every state-driven view as well as attaching the listeners.
     */
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * Raises bit 4 so that the next pass registers this view model's flow in place of the previous
     * one.
     */
    public final void setState(DepotDocumentsViewModel state) {
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
}
