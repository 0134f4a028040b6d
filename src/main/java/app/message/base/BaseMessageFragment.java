/*
 * Base for message screens built on the binding and view-model fragment base; refreshMessage asks
 * the fragment's view model, which must be a MessageViewModel, to reload its content.
 */
package app.message.base;

public abstract class BaseMessageFragment
    extends BindingViewModelFragment
    implements ComponentManagerOwner {

  public void refreshMessage() {
    ((MessageViewModel) requireViewModel()).updateContent();
  }

  public BaseMessageFragment(final int layoutRes,
                           final Class viewModelClass) {
    super(layoutRes, viewModelClass);
  }
}
