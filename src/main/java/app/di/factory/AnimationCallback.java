/*
 * Hook that AnimationEndHandler calls once an animation has ended.
 */
package app.di.factory;

public interface AnimationCallback {
    void onFinished();
}
