/*
 * Base view model for message screens. It adds an abstract content reload, which
 * BaseMessageFragment.refreshMessage calls.
 */
package app.message.base;

public abstract class MessageViewModel<S extends MessageState> extends BaseViewModel<S> {

  public abstract void updateContent();

  public MessageViewModel(final S firstState) {
    super(firstState);
  }
}
