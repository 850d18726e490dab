package androidx.fragment.app;

/**
 * The screen a frame waiter registers itself on (com.bumptech.glide.manager.ScreenFrameWaiter).
 */
public final class FrameWaiterScreen {
}
