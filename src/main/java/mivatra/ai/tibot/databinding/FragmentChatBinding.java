/*
 * Builds the chat screen's binding from an inflated layout whose root is a LinearLayout.
 * mapBindings finds the views by id, the private constructor casts them into ChatBindingBase's
 * parameters, and the dirty-flag methods complete the ViewDataBinding contract. The flag starts
 * with all bits set, invalidateAll sets it to 1 and requests a rebind, and executeBindings clears
 * it to 0 without setting any view.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;

/**
 * Chat screen binding with no expressions. It maps eleven views into slots 1 to 11 and passes them to
 * ChatBindingBase.
 */
public class FragmentChatBinding extends ChatBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id needs its own slot below 12, the array size given to mapBindings. Slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.frameLayout_button_started, 3);
        sViewsWithIds.put(R.id.button_get_started, 4);
        sViewsWithIds.put(R.id.messages_list_view, 5);
        sViewsWithIds.put(R.id.chatLayout, 6);
        sViewsWithIds.put(R.id.button_image_capture, 7);
        sViewsWithIds.put(R.id.button_gallery_image, 8);
        sViewsWithIds.put(R.id.edit_text_chat_msg, 9);
        sViewsWithIds.put(R.id.button_send_msg, 10);
        sViewsWithIds.put(R.id.loading_view, 11);
    }
    /**
     * Holds the root LinearLayout from slot 0, kept here because ChatBindingBase has no field for
     * it.
     */
    private final LinearLayout mboundView0;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ChatBindingBase's parameters, not slot numbers, so slot 2 comes
        // first and slot 8 second. A view whose layout type differs from its cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then stores this binding on the
        // root, and invalidateAll runs last so the first rebind finds every field set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
