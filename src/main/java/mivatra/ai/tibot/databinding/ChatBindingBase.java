/*
 * Holds the chat screen's views as public final fields on a ViewDataBinding, filled once by a
 * subclass constructor and never reassigned. The subclass passes the binding component, the root
 * view and the local field count to ViewDataBinding, and then passes each view.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatBindingBase extends ViewDataBinding {

    public final ImageView backButton;

    public final LinearLayout chatInputLayout;

    public final EditText messageInput;

    public final ImageButton galleryButton;

    public final ImageButton getStartedButton;

    public final FrameLayout getStartedFrame;

    public final ImageButton captureButton;

    public final RecyclerView messageList;

    public final ProgressBar loadingView;

    public final ImageButton sendButton;

    public final Toolbar homeToolbar;



    /**
     * Subclasses must follow this parameter order, which differs from the field order.
     * imageCaptureButton fills captureButton, chatLayout fills chatInputLayout and messagesList
     * fills messageList. Each value is stored as passed, with no null check.
     */
    protected ChatBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView backButton, ImageButton galleryButton, ImageButton getStartedButton, ImageButton imageCaptureButton, ImageButton sendButton, LinearLayout chatLayout, EditText messageInput, FrameLayout getStartedFrame, Toolbar homeToolbar, RecyclerView messagesList, ProgressBar loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.galleryButton = galleryButton;
        this.getStartedButton = getStartedButton;
        this.captureButton = imageCaptureButton;
        this.sendButton = sendButton;
        this.chatInputLayout = chatLayout;
        this.messageInput = messageInput;
        this.getStartedFrame = getStartedFrame;
        this.homeToolbar = homeToolbar;
        this.messageList = messagesList;
        this.loadingView = loadingView;


    }
}
