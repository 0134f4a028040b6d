/*
 * One page-change listener class serves several pagers. kind chooses the behaviour, and arg holds
 * the owner, whose type depends on kind. Kind 0 serves the message pager and consults the current
 * message when scrolling stops. Kind 1 forwards scroll progress to a dots-indicator helper. Any
 * other kind serves the payment detail pager: it stores the selected page and updates the toolbar
 * title.
 */
package messagerie.ui;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper;
import app.ui.BaseActivity;

import fr.ixneria.it.fragment.paiements.PaiementDetailFragment;
import fr.ixneria.it.fragment.paiements.PaiementDetailPagerFragment;

import androidx.fragment.app.Fragment;

/**
 * Listener on page change to mark message read.
 *
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

  /** kind */
  public final int kind;
  /** arg */
  public final Object arg;

  /**
   * Instantiates a new listener.
   *
   * @param kind
   *        kind
   * @param arg
   *        arg
   */
  public PageChangeListener(final int kind, final Object arg) {
    super();
    this.kind = kind;
    this.arg = arg;
  }

  @Override
  public void onPageScrollStateChanged(final int state) {
    switch (kind) {
      case 0:
        // State 0 is ViewPager's idle state, so consultation runs once after a swipe settles
        // rather than on every scroll frame.
        if (state == 0) {
          final MessagePagerFragment fragment = (MessagePagerFragment) arg;
          MessagePagerFragment.consultMessageAt(
              fragment,
              ((ViewPager) fragment.pagerHolder.value).getCurrentItem());
        }
        break;
      case 1:
      default:
    }
  }

  @Override
  public void onPageSelected(final int position) {
    switch (kind) {
      case 0:
      case 1:
        break;
      // Here arg must be a PaiementDetailPagerFragment or the cast throws. The toolbar title
      // changes only when the selected page is a PaiementDetailFragment.
      default:
        final PaiementDetailPagerFragment fragment = (PaiementDetailPagerFragment) arg;
        fragment.pendingPosition = position;
        final Fragment currentFragment =
            fragment.fragments.get(position);
        if (currentFragment instanceof PaiementDetailFragment) {
          final BaseActivity activity = (BaseActivity) fragment.requireActivity();
          final PaiementDetailFragment paiementDetailFragment =
              (PaiementDetailFragment) currentFragment;
          activity.setToolbarTitle(paiementDetailFragment.getTitleForNature());
        }
        break;
    }
  }

  @Override
  public void onPageScrolled(final int position, final float positionOffset,
      final int positionOffsetPixels) {
    switch (kind) {
      case 0:
        break;
      // Here arg must be an OnPageChangeListenerHelper. Only the position and fractional offset
      // are passed on; the pixel offset is dropped.
      case 1:
        ((OnPageChangeListenerHelper) arg).onPageScrolled(position, positionOffset);
        break;
      default:
    }
  }
}
