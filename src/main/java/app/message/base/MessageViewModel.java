package app.message.base;

/**
 * View model whose content can be rebuilt on request by its fragment.
 */
public abstract class MessageViewModel extends BaseViewModel {

  public abstract void updateContent();

  public MessageViewModel(final MessageState firstState) {
    super(firstState);
  }
}
