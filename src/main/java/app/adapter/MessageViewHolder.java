package app.adapter;

/**
 * The message row holder under the name the message list gives it.
 */
public class MessageViewHolder extends MessageRowHolder {
}
