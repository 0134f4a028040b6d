/*
 * Hosts a swipeable pager over every message of the received or sent list, with one
 * MessageDetailFragment per message. On first creation it inflates the layout, reads the start
 * position and list type, and sets the toolbar title. It then builds the page fragments and
 * adapter and opens at the requested message. A PageChangeListener of kind 0 calls
 * consultMessageAt when scrolling settles, and that method asks the shared controller to consult a
 * received message that is unread and not registered.
 */
package messagerie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentListAdapter;
import app.attestation.LayoutListener;
import app.base.BaseScreenFragment;
import app.capture.SwitchHandler;
import app.enummap.Navigator;
import app.ui.BaseActivity;

import fr.ixneria.it.R;
import fr.ixneria.it.data.DataManager;
import fr.ixneria.it.entityto.MessageTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment principal des messages.
 *
 */
public class MessagePagerFragment extends BaseScreenFragment {

  /** pager. */
  public SwitchHandler pagerHolder;
  /** layout.. */
  public RelativeLayout rootLayout;
  /** current position. */
  public int currentPosition;
  /** list. */
  public List messages;
  /** fragments. */
  public ArrayList fragments;
  /** list type. */
  public int listType;

  /** constructeur. */
  public MessagePagerFragment() {
    Navigator.getInstance();
  }

  /**
   * Consult message at.
   *
   * @param fragment
   *        fragment
   * @param position
   *        position
   */
  public static void consultMessageAt(final MessagePagerFragment fragment, final int position) {
    // Only the received list is consulted; pages of the sent list never send a request from here.
    if (fragment.listType == 0) {
      final MessageTO objectAtPosition =
          DataManager.getReceivedList().getMessages().get(position);
      // Messages with status LU, and registered messages, are skipped, so returning to a page
      // already read sends nothing. Position and inbox flag are stored first because
      // consultMessage reads them from the controller.
      if (!"LU".equals(objectAtPosition.getStatut()) && !objectAtPosition.isRecommande()) {
        InstanceHolder.instance.positionIndex = position;
        InstanceHolder.instance.inInbox = true;
        InstanceHolder.instance.consultMessage();
      }
    }
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    // The root view is kept between onCreateView calls. Once it exists, the pager and its pages
    // are returned as they are, without being rebuilt.
    if (rootLayout == null) {
      rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_message_details, container,
          false);
      if (pagerHolder == null) {
        pagerHolder = new SwitchHandler(12, false);
        pagerHolder.value = (ViewPager) rootLayout.findViewById(R.id.message_pager);
      }
      // POSITION_MESSAGE falls back to 0 when it is absent.
      currentPosition = requireArguments().getInt("POSITION_MESSAGE", 0);
      listType = requireArguments().getInt("listSelected");
      // Only list types 0 and 1 assign messages, which the page loop below needs.
      if (listType == 0) {
        messages = DataManager.getReceivedList().getMessages();
        ((BaseActivity) this.requireActivity())
            .setToolbarTitle(getString(R.string.msg_list_recu_title));
      } else if (listType == 1) {
        messages = DataManager.getSentList().getMessages();
        ((BaseActivity) this.requireActivity()).setToolbarTitle(getString(R.string
            .msg_list_envoye_title));
      }
      // Each page gets its index and the list type under the keys MessageDetailFragment reads,
      // positionItem and listSelected.
      fragments = new ArrayList();
      for (int i = 0; i < messages.size(); i++) {
        final Bundle bundle = new Bundle();
        bundle.putInt("positionItem", i);
        bundle.putInt("listSelected", listType);

        final MessageDetailFragment fragment = new MessageDetailFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);
      }

      final FragmentListAdapter pagerAdapter =
          new FragmentListAdapter(this.getChildFragmentManager(), fragments);

      ((ViewPager) pagerHolder.value).setAdapter(pagerAdapter);
      ((ViewPager) pagerHolder.value).setCurrentItem(currentPosition);
      ((ViewPager) pagerHolder.value).setOnPageChangeListener(new PageChangeListener(0, this));

      rootLayout
          .getViewTreeObserver()
          .addOnGlobalLayoutListener(new LayoutListener(2, this));
    }
    return rootLayout;
  }
}
